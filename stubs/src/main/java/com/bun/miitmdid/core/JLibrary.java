/* Stand-in for the device-identifier library: its entry only keeps the context. */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

public class JLibrary {

	private static Context context;

	public static void InitEntry(Context context) {
		JLibrary.context = context;
		Log.d("JLibrary", "InitEntry " + context.getPackageName());
	}
}
