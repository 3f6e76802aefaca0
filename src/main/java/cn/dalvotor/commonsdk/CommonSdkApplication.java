package cn.dalvotor.commonsdk;

import android.app.Application;
import android.content.Context;

import com.dalvotor.commonsdk_platformsdk.present.platformApi;

/**
 * The app's Application, named in the manifest: makes the channel plug-in when the app starts and
 * hands it the app.
 */
public class CommonSdkApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		CommonSdkManger.getInstance().api = new platformApi();
		CommonSdkManger.getInstance().api.initPluginInAppcation(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CommonSdkManger.getInstance().api.initGamesApi(this);
	}
}
