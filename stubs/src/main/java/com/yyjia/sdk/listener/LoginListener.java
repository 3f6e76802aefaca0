/* Stand-in for the channel platform's SDK: its login listener. */
package com.yyjia.sdk.listener;

public interface LoginListener {

	void loginSuccessed(String respondCode);

	void logoutSuccessed(String respondCode);

	void logcancelSuccessed(String respondCode);
}
