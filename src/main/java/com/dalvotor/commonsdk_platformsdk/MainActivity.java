/*
 * A demo Activity that drives the common SDK: onCreate initializes the SDK singleton with display
 * and currency settings, fills one shared charge-info object and builds a column of buttons whose
 * view IDs select an SDK action in onClick. SDK results come back through sdkCallBack, where a
 * successful login stores the user id on the shared charge info and a confirmed exit view finishes
 * the activity. Every lifecycle override forwards to the same CommonSdkManger instance. The button
 * handlers use manger and info, so initialization in onCreate has to finish before any of them can
 * run.
 */
package com.dalvotor.commonsdk_platformsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.dalvotor.commonsdk.CommonSdkManger;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接入sdk demo页面
 */
public class MainActivity extends Activity implements View.OnClickListener{

	/**
	 * Assigned in onCreate; the callback and every button handler use it without a null check.
	 */
	private CommonSdkManger manger;
	/**
	 * Shared charge request filled once in onCreate; the login callback later sets its uid and
	 * each charge button sets its amount just before showChargeView, so one charge keeps the uid
	 * and amount left by earlier calls.
	 */
	CommonSdkChargeInfo info;

	private int REQUEST_CODE_PERMISSION = 153;

	/**
	 * sdk各接口的回调
	 */
	private CommonSdkCallBack sdkCallBack=new CommonSdkCallBack() {

		// Only code 0 is handled. getString on userId and getInt on platformChanleId both throw
		// JSONException when the key is absent or of the wrong type, and the catch then skips both
		// the toast and setUid.
		@Override
		public void loginOnFinish(String message, int code) {
			System.out.println(message);
			switch (code) {
				case 0:
					try {
						JSONObject obj=new JSONObject(message);
						String uid = obj.getString("userId");
						Logger.d("uid: "+uid,"commonsdk");
						obj.getInt("platformChanleId");
						Toast.makeText(MainActivity.this,"登录成功！",Toast.LENGTH_SHORT).show();
						// An empty userId falls back to the manager's current user, and if that is
						// also empty the login view is reopened; the possibly empty uid is still
						// stored on info.
						if (TextUtils.isEmpty(uid)) {
							uid = manger.getCurrentUserId(MainActivity.this);
							if (TextUtils.isEmpty(uid)) {
								manger.showLoginView(MainActivity.this, null);
							}
						}
						info.setUid(uid);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;

			}
		}

		@Override
		public void logoutOnFinish(String message, int code) {}

		@Override
		public void exitViewOnFinish(String message, int code) {
			// Only code 0 closes the activity; other codes leave the user in the app.
			if (code==0) {
				finish();
			}
		}

		@Override
		public void initOnFinish(String message, int code) {
			System.out.println(message);
			Logger.d("initOnFinish:"+message+" code:"+code);
		}


		/**
		 * 重新登录回调，code为0或3时需回到登陆页面
		 */
		@Override
		public void ReloginOnFinish(String message, int code) {
			// Codes 0 and 3 only log a message; every other code is ignored.
			switch (code) {
				case 0:
				case 3:
					//通知host切换账号
					Logger.d("收到回调，立即退出游戏回到登陆页面，让用户重新调用sdk登陆页面");
					break;
				default:
					break;
			}
		}

		@Override
		public void chargeOnFinish(String message, int code) {
		}

		@Override
		public void getAdultOnFinish(String message, int code) {

		}

		@Override
		public void realNameOnFinish(int age) {
			System.out.println("age:"+age);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which happens later inside initView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//init

		/**需要的初始信息*/
		CommonSdkInitInfo commonSdkInitInfo = new CommonSdkInitInfo();
		commonSdkInitInfo.setLandScape(false);
		commonSdkInitInfo.setLocation(4);
		commonSdkInitInfo.setRate(10);
		commonSdkInitInfo.setProductName("元宝");
		commonSdkInitInfo.setDebug(true);


		manger = CommonSdkManger.getInstance();
		// Initialization comes before getChanleId and before any button can use manger.
		manger.initCommonSdk(MainActivity.this,commonSdkInitInfo, sdkCallBack);
		Log.e("dalvotor","channel: "+manger.getChanleId(this));
		// Fixed role and server values for every charge; uid and amount are filled in later.
		info = new CommonSdkChargeInfo();
		info.setServerId("123");
		info.setRoleId("11");
		info.setRoleName("角色名");
		info.setRate(10);
		info.setProductName("元宝");
		info.setServerName("服务器名");
		info.setCallBackInfo("");
		info.setProductId("1");
		info.setCallbackURL("http://pay-notify.example/platform_api/notify.php");
		info.setLastMoney("0");
		info.setRoleLevel("22");
		info.setSociaty("帮派名字");
		info.setVipLevel("2");

		initView();

	}

	/**
	 * IDs are literal ints rather than resource IDs, and onClick switches on exactly these values.
	 */
	@SuppressLint("ResourceType")
	private void initView() {
		LinearLayout linearLayout=new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(linearLayout);
		Button login=new Button(this);
		login.setText("登陆");
		login.setId(0);
		login.setOnClickListener(this);
		linearLayout.addView(login);
		Button share=new Button(this);
		share.setText("社区功能");
		share.setId(1);
		share.setOnClickListener(this);
		linearLayout.addView(share);
		Button charge=new Button(this);
		charge.setText("定额充值");
		charge.setId(2);
		charge.setOnClickListener(this);
		linearLayout.addView(charge);
		Button charge2=new Button(this);
		charge2.setText("非定额充值");
		charge2.setId(3);
		charge2.setOnClickListener(this);
		linearLayout.addView(charge2);
		Button age=new Button(this);
		age.setText("查询年龄");
		age.setId(4);
		age.setOnClickListener(this);
		linearLayout.addView(age);
		Button roleCreate=new Button(this);
		roleCreate.setText("角色等创建");
		// IDs jump from 4 to 7; onClick has matching cases 7, 8 and 9.
		roleCreate.setId(7);
		roleCreate.setOnClickListener(this);
		linearLayout.addView(roleCreate);
		Button roleEnter=new Button(this);
		roleEnter.setText("角色登录");
		roleEnter.setId(8);
		roleEnter.setOnClickListener(this);
		linearLayout.addView(roleEnter);
		Button roleLevelUpdate=new Button(this);
		roleLevelUpdate.setText("角色等级变化");
		roleLevelUpdate.setId(9);
		roleLevelUpdate.setOnClickListener(this);
		linearLayout.addView(roleLevelUpdate);
	}

	/**
	 * 提交扩展数据，角色信息
	 */
	private void sendExtData() {
		// Builds the same role data that button 8 sends, then hands it to sendExtendData.
		String roleid = "123";//角色id
		String rolename="角色名";//角色名
		String rolelevel = "33";//角色等级
		String zoneid = "333";//区服id
		String zonename = "所在服名";//区服名
		String vipLevel="1";//vip等级
		String userMoney="100";//rmb余额，为分
		CommonSdkExtendData commonSdkExtendData=new CommonSdkExtendData();
		commonSdkExtendData.setRoleId(roleid);
		commonSdkExtendData.setRoleName(rolename);
		commonSdkExtendData.setRoleLevel(rolelevel);
		commonSdkExtendData.setServceId(zoneid);
		commonSdkExtendData.setServceName(zonename);
		commonSdkExtendData.setVipLevel(vipLevel);
		commonSdkExtendData.setUserMoney(userMoney);
		//提交登录扩展信息
		manger.sendExtendData(MainActivity.this, commonSdkExtendData);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed in both branches: if the SDK offers an exit view it is shown
		// and exitViewOnFinish finishes on code 0, otherwise the process exits at once.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			boolean isExit = manger.hasExitView(MainActivity.this);
			//game host do your release here
			if (isExit) {
				manger.ShowExitView(MainActivity.this);
			}else{
				exit();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void exit() {
		finish();
		// finish alone would only close the activity; System.exit ends the whole process.
		System.exit(0);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CommonSdkManger.getInstance().onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onStart() {
		super.onStart();
		CommonSdkManger.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonSdkManger.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume shows the flow view and onPause hides it, passing true and false.
		CommonSdkManger.getInstance().controlFlowView(this,true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonSdkManger.getInstance().controlFlowView(this,false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		CommonSdkManger.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The SDK is released before the process is killed, since nothing runs after System.exit.
		CommonSdkManger.getInstance().DoRelease(MainActivity.this);
		System.exit(0);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		CommonSdkManger.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonSdkManger.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case 0:
				manger.showLoginView(MainActivity.this, null);
				break;
			case 1:
				manger.openImmersive();
				break;
			case 2:
				// Case 2 charges an amount of 100 and case 3 an amount of 1, both by mutating the
				// shared info.
				info.setAmount(100);
				manger.showChargeView(MainActivity.this, info);
				break;
			case 3:
				info.setAmount(1);
				manger.showChargeView(MainActivity.this, info);
				break;
			case 4:
				// Prints the age the SDK currently reports.
				System.out.println("age:"+CommonSdkManger.getInstance().getUserAge());
				break;
			case 7:{
				CommonSdkExtendData commonSdkExtendData=new CommonSdkExtendData();
				commonSdkExtendData.setRoleId("123");
				commonSdkExtendData.setRoleName("角色名");//角色名
				commonSdkExtendData.setRoleLevel("33");
				commonSdkExtendData.setServceId("333");
				commonSdkExtendData.setServceName("所在服名");//区服名
				commonSdkExtendData.setVipLevel("1");
				commonSdkExtendData.setUserMoney("100");
				// Only the role-creation request sets a creation time, as the millisecond
				// timestamp in string form.
				commonSdkExtendData.setRoleCTime(System.currentTimeMillis()+"");
				manger.sendExtendDataRoleCreate(MainActivity.this, commonSdkExtendData);
				break;
			}
			case 8:{
				CommonSdkExtendData commonSdkExtendData=new CommonSdkExtendData();
				commonSdkExtendData.setRoleId("123");
				commonSdkExtendData.setRoleName("角色名");//角色名
				commonSdkExtendData.setRoleLevel("33");
				commonSdkExtendData.setServceId("333");
				commonSdkExtendData.setServceName("所在服名");//区服名
				commonSdkExtendData.setVipLevel("1");
				commonSdkExtendData.setUserMoney("100");
				manger.sendExtendData(MainActivity.this, commonSdkExtendData);
				break;
			}
			case 9:{
				CommonSdkExtendData commonSdkExtendData=new CommonSdkExtendData();
				commonSdkExtendData.setRoleId("123");
				commonSdkExtendData.setRoleName("角色名");//角色名
				commonSdkExtendData.setRoleLevel("33");
				commonSdkExtendData.setServceId("333");
				commonSdkExtendData.setServceName("所在服名");//区服名
				commonSdkExtendData.setVipLevel("1");
				commonSdkExtendData.setUserMoney("100");
				manger.sendExtendDataRoleLevelUpdate(MainActivity.this, commonSdkExtendData);
				break;
			}
			default:
				break;
		}
	}
}
