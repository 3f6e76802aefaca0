package cn.dalvotor.commonsdk.api;

/**
 * The game's callbacks: the SDK reports each result here, code 0 for success.
 */
public interface CommonSdkCallBack {

	void loginOnFinish(String message, int code);

	void logoutOnFinish(String message, int code);

	void exitViewOnFinish(String message, int code);

	void initOnFinish(String message, int code);

	void ReloginOnFinish(String message, int code);

	void chargeOnFinish(String message, int code);

	void getAdultOnFinish(String message, int code);

	void realNameOnFinish(int age);
}
