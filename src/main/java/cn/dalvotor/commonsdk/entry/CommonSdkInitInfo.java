/*
 * Holds the game's init options. CommonSdkManger reads only debug, which it passes to setDebug
 * before init, and then hands the whole object to the plug-in.
 */
package cn.dalvotor.commonsdk.entry;

/**
 * What the game gives the SDK at init.
 */
public class CommonSdkInitInfo {

	private boolean landScape;
	private int location;
	private int rate;
	private String productName;
	/**
	 * False unless it is set, so a fresh object, as the test uses, keeps debug mode off.
	 */
	private boolean debug;

	public void setLandScape(boolean landScape) {
		this.landScape = landScape;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}
}
