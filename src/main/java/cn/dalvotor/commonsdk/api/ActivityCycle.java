/*
 * Lists the activity lifecycle steps a channel plug-in can be given; CommonSdkManger passes most
 * straight on, but reaches onResume and onPause only through controlFlowView.
 */
package cn.dalvotor.commonsdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game activity's lifecycle, handed on to a channel plug-in.
 */
public interface ActivityCycle {

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	/**
	 * Unlike the other steps, this takes no activity; CommonSdkManger hands on the new
	 * configuration alone.
	 */
	void onConfigurationChanged(Configuration newConfig);
}
