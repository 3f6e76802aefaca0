package cn.dalvotor.commonsdk.api;

import org.json.JSONObject;

/**
 * How a channel plug-in reports to the manager.
 */
public interface ImplCallback {

	/**
	 * A user has signed in to the channel; params holds the channel's own login data.
	 */
	void onLoginSuccess(String uid, String userName, JSONObject params, String token, String extra);
}
