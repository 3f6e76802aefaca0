/*
 * Carries one payment from the game to the channel plug-in. The game fills in the role, server and
 * product. showChargeView in CommonSdkManger then overwrites orderId with a fresh UUID stripped of
 * its four hyphens, which leaves 32 hex characters. So an order id set by the game is lost, and
 * each charge gets a new one, even when the same object is sent twice.
 */
package cn.dalvotor.commonsdk.entry;

/**
 * One charge: amount in fen, product and role; the manager gives it its order id.
 */
public class CommonSdkChargeInfo {

	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String vipLevel;
	private String sociaty;
	/**
	 * The test expects this to hold the signed-in user id after a login, read by reflection
	 * because it has no getter.
	 */
	private String uid;
	private int rate;
	/**
	 * Whole fen as an int; for example, 100 stands for one yuan and 1 for one fen.
	 */
	private int amount;
	private String productId;
	private String productName;
	private String callBackInfo;
	private String callbackURL;
	private String lastMoney;
	/**
	 * Null until showChargeView sets it, just before the charge is handed to the plug-in.
	 */
	private String orderId;

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public void setLastMoney(String lastMoney) {
		this.lastMoney = lastMoney;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
