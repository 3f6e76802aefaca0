/*
 * Declares what a channel plug-in does for the manager: sign-in, payment, exit, debug mode and the
 * floating view. CommonSdkManger calls setDebug before init. Logins then come back through the
 * ImplCallback given at init, and the manager adds its own fields before the game sees them.
 */
package cn.dalvotor.commonsdk.api;

import android.app.Activity;

import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;

/**
 * What a channel plug-in does for the manager.
 */
public interface CommonInterface {

	/**
	 * mCallBack is the game's own callback. implCallback is the manager's, which adds userId and
	 * the channel id to a login before calling loginOnFinish.
	 */
	void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack mCallBack, ImplCallback implCallback);

	void initNoPermission(Activity mActivity, CommonSdkInitInfo mCommonSdkInitInfo, CommonSdkCallBack mBack);

	void login(Activity activity, CommonSdkLoginInfo info);

	void reLogin(Activity activity, CommonSdkLoginInfo info);

	void charge(Activity activity, CommonSdkChargeInfo info);

	ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity);

	boolean isNeedChargeSign();

	boolean hasExitView();

	boolean showExitView(Activity activity);

	boolean showPersonView(Activity activity);

	boolean getAdult(Activity activity);

	void setDebug(boolean isDebug);

	void DoRelease(Activity activity);

	/**
	 * CommonSdkManger calls this right after onResume with true, or after onPause with false.
	 */
	void controlFlow(Activity activity, boolean isShow);

	String getChannelID();

	String getUserId();

	String getVersionName();
}
