/* Stand-in for the channel platform's SDK: its init listener. */
package com.yyjia.sdk.listener;

public interface InitListener {

	void onSuccess(int respondCode);

	void onFailure(int respondCode, String respondMessage);
}
