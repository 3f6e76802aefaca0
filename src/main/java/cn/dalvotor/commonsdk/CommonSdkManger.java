package cn.dalvotor.commonsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import java.util.UUID;

import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkClientConfigInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;

import com.dalvotor.commonsdk_platformsdk.present.platformApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's manager: the game's one entry to the channel plug-in, which CommonSdkApplication makes
 * when the app starts.
 */
public class CommonSdkManger {

	private static final CommonSdkManger instance = new CommonSdkManger();

	/** The channel plug-in, set by CommonSdkApplication. */
	platformApi api;
	private Activity activity;
	private CommonSdkCallBack callBack;
	/** The age that the channel reports for the user; this channel reports none. */
	private int userAge;

	/** Turns the channel's login into the game's: JSON holding userId and platformChanleId, code 0. */
	private final ImplCallback implCallback = new ImplCallback() {
		@Override
		public void onLoginSuccess(String uid, String userName, JSONObject params, String token, String extra) {
			CommonBackLoginInfo.getInstance().userId = uid;
			try {
				params.put("userId", uid);
				params.put("platformChanleId", getChanleId(activity));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callBack.loginOnFinish(params.toString(), 0);
		}
	};

	public static CommonSdkManger getInstance() {
		return instance;
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		api.setDebug(info.isDebug());
		api.init(activity, info, callBack, implCallback);
	}

	public int getChanleId(Context context) {
		return CommonSdkClientConfigInfo.getInstance(context).getChanleId();
	}

	public String getCurrentUserId(Activity activity) {
		return api.getUserId();
	}

	public void showLoginView(Activity activity, CommonSdkLoginInfo info) {
		api.login(activity, info);
	}

	/** Immersive full screen on the current activity. */
	public void openImmersive() {
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	public int getUserAge() {
		return userAge;
	}

	/** Gives the charge a new order id, then hands it to the channel. */
	public void showChargeView(Activity activity, CommonSdkChargeInfo info) {
		info.setOrderId(UUID.randomUUID().toString().replace("-", ""));
		api.charge(activity, info);
	}

	public void sendExtendData(Activity activity, CommonSdkExtendData data) {
		api.submitExtendData(activity, data);
	}

	public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData data) {
		sendExtendData(activity, data);
		api.roleCreate(activity, data);
	}

	public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData data) {
		sendExtendData(activity, data);
		api.roleLevelUpdate(activity, data);
	}

	public boolean hasExitView(Activity activity) {
		return api.hasExitView();
	}

	public void ShowExitView(Activity activity) {
		api.showExitView(activity);
	}

	public void DoRelease(Activity activity) {
		api.DoRelease(activity);
	}

	public void onStart(Activity activity) {
		api.onStart(activity);
	}

	public void onRestart(Activity activity) {
		api.onRestart(activity);
	}

	public void onStop(Activity activity) {
		api.onStop(activity);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		api.onConfigurationChanged(newConfig);
	}

	public void onNewIntent(Intent intent) {
		api.onNewIntent(activity, intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		api.onActivityResult(activity, requestCode, resultCode, data);
	}

	/** Shows the channel's floating view on resume (true) and hides it on pause (false). */
	public void controlFlowView(Activity activity, boolean isShow) {
		if (isShow) {
			api.onResume(activity);
		} else {
			api.onPause(activity);
		}
		api.controlFlow(activity, isShow);
	}
}
