/*
 * Reads gameid and chanleid from the application's manifest meta-data on the first getInstance
 * call and keeps them for the life of the process. Later calls ignore the context they are given.
 */
package cn.dalvotor.commonsdk.entry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The game id and the channel id, read once from the manifest's meta-data.
 */
public class CommonSdkClientConfigInfo {

	private static CommonSdkClientConfigInfo instance;

	private final String gameId;
	private final int chanleId;

	private CommonSdkClientConfigInfo(Bundle metaData) {
		// String.valueOf on an Object: a number becomes its digits, and a missing key becomes the
		// text "null".
		gameId = String.valueOf(metaData.get("gameid"));
		// Bundle.getInt gives 0 when chanleid is missing or is not an integer.
		chanleId = metaData.getInt("chanleid");
	}

	public static synchronized CommonSdkClientConfigInfo getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new CommonSdkClientConfigInfo(context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA).metaData);
			} catch (PackageManager.NameNotFoundException e) {
				// The app's own package should always be found, so this surfaces as an unchecked
				// exception.
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	public String getGameId() {
		return gameId;
	}

	public int getChanleId() {
		return chanleId;
	}
}
