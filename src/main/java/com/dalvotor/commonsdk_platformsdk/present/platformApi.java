/*
 * Adapts the common SDK interfaces to the GMcenter platform SDK. init records the activity and
 * both callbacks, reads the loginkey meta-data, and creates GMcenter once, registering listeners
 * that turn its response codes into CommonSdkCallBack or ImplCallback calls. login, charge,
 * showExitView and submitExtendData use mCenter without a null check, so init has to run first;
 * the lifecycle forwards check for null and do nothing before init. mActivity is shared state:
 * login, charge, getAdult and reLogin overwrite it, and the listeners read it when they fire.
 */
package com.dalvotor.commonsdk_platformsdk.present;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import cn.dalvotor.commonsdk.api.ActivityCycle;
import cn.dalvotor.commonsdk.api.CommonInterface;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.IApplication;
import cn.dalvotor.commonsdk.api.IRoleDataAnaly;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkClientConfigInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.util.Logger;

import com.bun.miitmdid.core.JLibrary;
import com.yyjia.sdk.center.GMcenter;
import com.yyjia.sdk.listener.ExitGameListener;
import com.yyjia.sdk.listener.InitListener;
import com.yyjia.sdk.listener.LoginListener;
import com.yyjia.sdk.listener.PayListener;
import com.yyjia.sdk.util.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class platformApi implements CommonInterface, IApplication, IRoleDataAnaly, ActivityCycle{

	/**
	 * Null until the first init; the guard in init keeps later init calls from creating it again
	 * or registering its listeners twice.
	 */
	private GMcenter mCenter = null;// 游娱开放平台中心实例对象

	private Dialog mDialog;
	/**
	 * The listeners read this field when they fire, not when they were registered, so they act on
	 * the most recently stored activity.
	 */
	private Activity mActivity;
	private CommonSdkCallBack mBack;
	@Override
	public void init(final Activity activity, CommonSdkInitInfo info,
			final CommonSdkCallBack mCallBack, final ImplCallback implCallback) {
		this.mActivity = activity;
		this.mBack = mCallBack;
		this.implCallback = implCallback;
		Logger.d(Build.BRAND);
		// Read on every init, outside the guard; it is the key appended to the role-data signature
		// in submitExtendData.
		loginkey = getMetaMsg(activity, "loginkey");
		if (mCenter == null) {
			mCenter = GMcenter.getInstance(activity);
			mCenter.onCreate(activity);
			mCenter.setLoginListener(new LoginListener() {

				@Override
				public void loginSuccessed(String respondCode) {
					// Only "1" counts as success: uid and sessionid go into a JSON object and the
					// uid is passed as a string to implCallback. "-10" and every other code do
					// nothing.
					if ("1".equals(respondCode)) {
						int uid = mCenter.getUid();
						String sid = mCenter.getSid();
						
						JSONObject jsonobj = new JSONObject();
						try {
							jsonobj.put("uid", uid);
							jsonobj.put("sessionid", sid);
						} catch (JSONException e) {
							e.printStackTrace();
						}					
						implCallback.onLoginSuccess(String.valueOf(uid), "",
								jsonobj, null, null);
						
						mCenter.showFloatingView(mActivity);//显示浮动图标
					} else if (respondCode.equals("-10")){
					}
				}

				@Override
				public void logoutSuccessed(String respondCode) {
					if ("1".equals(respondCode)) {
						mBack.logoutOnFinish("注销", 0);
					}
				}

				@Override
				public void logcancelSuccessed(String respondCode) {
					if ("1".equals(respondCode)) {
						// Cancelling login is reported to the host as login failure with code 1.
						mBack.loginOnFinish("登录失败", 1);
					}
				}
			});
			mCenter.setInitListener(new InitListener() {// 初始化结果监听回调

						@Override
						public void onSuccess(int respondCode) {
							// Reports code 0 whatever respondCode is; onFailure reports nothing to
							// the host.
							mBack.initOnFinish("初始化成功", 0);
						}

						@Override
						public void onFailure(int respondCode,
								String respondMessage) {
						}
					});
			mCenter.setExitGameListener(new ExitGameListener() {
				@Override
				public void onSuccess() {
					// A confirmed exit finishes the stored activity and ends the process.
					mActivity.finish();
					System.exit(0);
				}

				@Override
				public void onFailure() {
				}

				@Override
				public void onCancel() {
				}
			});
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		mActivity = activity;

		// Returns right away; the result arrives through the LoginListener registered in init.
		mCenter.checkLogin();
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info) {
		mActivity = activity;

		
		
		String billno = info.getOrderId();//游戏订单号billno
		// 游娱游戏id||游戏订单号，作为游戏扩展参数
		String extra = CommonSdkClientConfigInfo.getInstance(activity).getGameId()+"||"+billno;
		// The amount is divided by 100 as a float; the demo amount 100 gives 1.0, and 1 gives 0.01.
		float gameMoney = info.getAmount() / 100f;// 游戏币金额（元宝）
		String productName = info.getProductName();//游戏计费点名称:10元宝
		String serverId = info.getServerId();//游戏服务器id
		String roleId = info.getRoleId();
		mCenter.pay(mActivity, gameMoney,
					productName, serverId, roleId,
					billno, extra,
					new PayListener() {
						@Override
						public void paySuccessed(String respondCode, String extra) {
							// Only "1" is reported, as chargeOnFinish code 0; other codes and
							// payGoBack send nothing to the host.
							if ("1".equals(respondCode)) {
								mBack.chargeOnFinish("支付成功", 0);
							}
						}
						@Override
						public void payGoBack() {
						}
					});

	}

	@Override
	public boolean showExitView(Activity activity) {
		mCenter.exitDialog(activity);
		// Returns true once the exit dialog has been requested, as hasExitView also always does.
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		mActivity = activity;
		return false;
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		mActivity = activity;

		// Re-login just repeats login with the same arguments.
		login(activity, info);
	}

	@Override
	public void DoRelease(Activity activity) {
		if (mCenter != null) {
			// Does nothing if init never ran.
			mCenter.exitGame(activity);
		}
	}

	protected ImplCallback implCallback;

	@Override
	public boolean hasExitView() {

		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {

		return false;
	}

	@Override
	public String getChannelID() {
		return "05youxi";
	}

	private String loginkey;

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// The power field is sent to the platform as the user level.
		String userLevel = data.getPower();
		String roleLevel = data.getRoleLevel();
		String roleName = data.getRoleName();
		String roleId = data.getRoleId();
		String zoneId = data.getServceId();
		
		// 待签名串，末尾拼接loginkey
		final String signText = "power=" + userLevel + "&" + "roleid=" + roleId + "&"
				+ "rolelevel=" + roleLevel + "&" + "rolename=" + roleName
				+ "&" + "serverid=" + zoneId + loginkey;

		// The signed text is power, roleid, rolelevel, rolename and serverid in that order, joined
		// by "&", with loginkey appended directly, for example
		// power=5&roleid=1&rolelevel=3&rolename=A&serverid=9 followed by the key. It is hashed as
		// bytes in the platform default charset.
		String localCreateSign = MD5.toMd5(signText.getBytes());

		// The role creation time is passed as found on data; it is whatever the caller set,
		// possibly nothing.
		mCenter.submitRoleInfo(zoneId, data.getServceName(), roleId,
				roleName, roleLevel, data.getRoleCTime(), userLevel, localCreateSign);

	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData data) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData data) {

	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "6.0.4";
	}

	@Override
	public boolean isNeedChargeSign() {
		return false;
	}

	@Override
	public void initGamesApi(Application mApplication) {
	}

	@Override
	public void initPluginInAppcation(Application mApplication, Context context) {
		try{
			// Exceptions from this setup are printed and swallowed, so application startup
			// continues.
			JLibrary.InitEntry(context);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void initNoPermission(Activity mActivity,
			CommonSdkInitInfo mCommonSdkInitInfo, CommonSdkCallBack mBack) {
	}

	/**
	 * Returns an empty string only when the package lookup fails; otherwise it returns the
	 * converted meta-data value.
	 */
	public String getMetaMsg(Context context, String metaName) {
		String metaMsg = "";
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo info;

		try {
			info = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key becomes the text "null" through String.valueOf. A leading "dalvotor" is
			// stripped, e.g. dalvotorABC becomes ABC. A failed package lookup is only logged.
			Object obj = info.metaData.get(metaName);
			metaMsg = String.valueOf(obj);
			if (metaMsg.startsWith("dalvotor")) {
				metaMsg = metaMsg.substring(8);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return metaMsg;
	}

	@Override
	public void onStart(Activity activity) {
		// Each lifecycle forward checks mCenter first, so calls made before init do nothing.
		if (mCenter!=null) {
			mCenter.onStart(activity);
		}
	}

	@Override
	public void onRestart(Activity activity) {
		if (mCenter!=null) {		
			mCenter.onRestart(activity);
		}
	}

	@Override
	public void onResume(Activity activity) {
		if (mCenter!=null) {
			mCenter.onResume(activity);
			// The floating icon is shown on every resume and hidden in onPause, which forwards
			// nothing else to the platform.
			mCenter.showFloatingView(activity);//显示浮动图标
		}
	}

	@Override
	public void onPause(Activity activity) {
		if (mCenter!=null) {
			mCenter.hideFloatingView(activity);//隐藏浮动图标
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onStop(Activity activity) {
		if (mCenter!=null) {		
			mCenter.onStop(activity);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		if (mCenter!=null) {				
			mCenter.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		
	}
}
