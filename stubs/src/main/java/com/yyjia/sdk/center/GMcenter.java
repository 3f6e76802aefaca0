/*
 * Stand-in for the channel platform's SDK (sign-in, payment, floating account view): a number typed
 * in its login dialog is the user id, payment always answers unpaid, and the rest only logs.
 */
package com.yyjia.sdk.center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.yyjia.sdk.listener.ExitGameListener;
import com.yyjia.sdk.listener.InitListener;
import com.yyjia.sdk.listener.LoginListener;
import com.yyjia.sdk.listener.PayListener;

import java.util.UUID;

public class GMcenter {

	private static final String TAG = "GMcenter";
	private static GMcenter instance;
	/** The billing answer: no code but the tests' may set it. */
	private static boolean paid;

	private Activity activity;
	private LoginListener loginListener;
	private InitListener initListener;
	private ExitGameListener exitGameListener;
	private int uid;
	private String sid;
	private Button floatingView;

	public static synchronized GMcenter getInstance(Context context) {
		if (instance == null) {
			instance = new GMcenter();
		}
		return instance;
	}

	public void onCreate(Activity activity) {
		this.activity = activity;
		new Handler(Looper.getMainLooper()).post(() -> initListener.onSuccess(1));
	}

	public void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	public void setInitListener(InitListener listener) {
		initListener = listener;
	}

	public void setExitGameListener(ExitGameListener listener) {
		exitGameListener = listener;
	}

	/** The login dialog: a typed number signs that user in; an empty field answers "-10". */
	public void checkLogin() {
		final EditText field = new EditText(activity);
		field.setInputType(InputType.TYPE_CLASS_NUMBER);
		new AlertDialog.Builder(activity).setView(field)
				.setPositiveButton("登录", (dialog, which) -> {
					String number = field.getText().toString();
					if (number.isEmpty()) {
						loginListener.loginSuccessed("-10");
						return;
					}
					uid = Integer.parseInt(number);
					sid = UUID.randomUUID().toString();
					loginListener.loginSuccessed("1");
				})
				.setNegativeButton("取消", (dialog, which) -> loginListener.logcancelSuccessed("1"))
				.show();
	}

	public int getUid() {
		return uid;
	}

	public String getSid() {
		return sid;
	}

	/** Adds, once, a 注销 button over the activity's content. */
	public void showFloatingView(Activity activity) {
		if (floatingView == null || floatingView.getContext() != activity) {
			floatingView = new Button(activity);
			floatingView.setText("注销");
			floatingView.setOnClickListener(v -> loginListener.logoutSuccessed("1"));
		}
		if (floatingView.getParent() == null) {
			activity.addContentView(floatingView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public void hideFloatingView(Activity activity) {
		if (floatingView != null && floatingView.getParent() != null) {
			((ViewGroup) floatingView.getParent()).removeView(floatingView);
		}
	}

	public void pay(Activity activity, float money, String productName, String serverId, String roleId,
			String billno, String extra, PayListener listener) {
		Log.d(TAG, "pay money=" + money + " product=" + productName + " server=" + serverId + " role="
				+ roleId + " billno=" + billno + " extra=" + extra);
		if (paid) {
			listener.paySuccessed("1", extra);
		} else {
			listener.payGoBack();
		}
	}

	public void exitDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setPositiveButton("确定", (dialog, which) -> exitGameListener.onSuccess())
				.setNegativeButton("取消", (dialog, which) -> exitGameListener.onCancel())
				.show();
	}

	public void exitGame(Activity activity) {
		Log.d(TAG, "exitGame " + activity);
	}

	public void submitRoleInfo(String serverId, String serverName, String roleId, String roleName,
			String roleLevel, String roleCTime, String power, String sign) {
		Log.d(TAG, "submitRoleInfo server=" + serverId + " " + serverName + " role=" + roleId + " " + roleName
				+ " level=" + roleLevel + " ctime=" + roleCTime + " power=" + power + " sign=" + sign);
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
