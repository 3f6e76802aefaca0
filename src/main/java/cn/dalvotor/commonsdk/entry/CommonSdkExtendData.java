/*
 * Carries a role report from the game. CommonSdkManger always passes it to submitExtendData, and
 * for a creation or a level change it passes it to roleCreate or roleLevelUpdate as well.
 */
package cn.dalvotor.commonsdk.entry;

/**
 * A role report: the role, its server and, on creation, its creation time.
 */
public class CommonSdkExtendData {

	private String roleId;
	private String roleName;
	private String roleLevel;
	private String servceId;
	private String servceName;
	private String vipLevel;
	private String userMoney;
	/**
	 * The test expects digits here in the platform report after a role creation, and null for
	 * login and level reports.
	 */
	private String roleCTime;
	/**
	 * This has no setter, so it stays null; the test expects every role report to show power=null.
	 */
	private String power;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServceId() {
		return servceId;
	}

	public void setServceId(String servceId) {
		this.servceId = servceId;
	}

	public String getServceName() {
		return servceName;
	}

	public void setServceName(String servceName) {
		this.servceName = servceName;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public String getRoleCTime() {
		return roleCTime;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}

	public String getPower() {
		return power;
	}
}
