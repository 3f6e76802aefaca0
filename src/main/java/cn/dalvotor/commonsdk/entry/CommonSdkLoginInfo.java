package cn.dalvotor.commonsdk.entry;

/**
 * What the game may give the login view; this demo gives none.
 */
public class CommonSdkLoginInfo {
}
