package cn.dalvotor.commonsdk.entry;

/**
 * The signed-in user, as the channel last reported it.
 */
public class CommonBackLoginInfo {

	private static final CommonBackLoginInfo instance = new CommonBackLoginInfo();

	public String userId;

	public static CommonBackLoginInfo getInstance() {
		return instance;
	}
}
