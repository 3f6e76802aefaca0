package cn.dalvotor.commonsdk.api;

import android.app.Application;
import android.content.Context;

/**
 * A channel plug-in's part of the app's start.
 */
public interface IApplication {

	void initPluginInAppcation(Application mApplication, Context context);

	void initGamesApi(Application mApplication);
}
