package cn.dalvotor.commonsdk.api;

import android.app.Activity;

import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;

/**
 * Role reports that a channel plug-in passes on to its platform.
 */
public interface IRoleDataAnaly {

	void submitExtendData(Activity activity, CommonSdkExtendData data);

	void roleCreate(Activity activity, CommonSdkExtendData data);

	void roleLevelUpdate(Activity activity, CommonSdkExtendData data);
}
