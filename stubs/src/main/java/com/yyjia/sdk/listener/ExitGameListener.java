/* Stand-in for the channel platform's SDK: its exit dialog listener. */
package com.yyjia.sdk.listener;

public interface ExitGameListener {

	void onSuccess();

	void onFailure();

	void onCancel();
}
