/*
 * Debug logging, tagged commonsdk by default; the two-argument form takes the message before the
 * tag.
 */
package cn.dalvotor.commonsdk.util;

import android.util.Log;

public class Logger {

	private static final String TAG = "commonsdk";

	public static void d(String msg) {
		d(msg, TAG);
	}

	public static void d(String msg, String tag) {
		Log.d(tag, msg);
	}
}
