/* Stand-in for the channel platform's SDK: its payment listener. */
package com.yyjia.sdk.listener;

public interface PayListener {

	void paySuccessed(String respondCode, String extra);

	void payGoBack();
}
