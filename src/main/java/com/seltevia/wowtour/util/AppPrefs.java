/*
 * Keeps app-wide settings in the private preferences file "app": three share counts that read as
 * -1 until set, a saved version code, per-version boolean flags and a comma-separated history of
 * landscape ids. Each setter commits at once through PrefsBase. isVersionChanged stays true until
 * saveVersionCode stores the running version code.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

public class AppPrefs extends PrefsBase {

	private static AppPrefs instance = null;

	private static String KEY_WEIXIN = "weixin";
	private static String KEY_WEIBO = "weibo";
	private static String KEY_QZONE = "qzone";
	private static String KEY_LANDSCAPE_HISTORY = "landscape_history";
	private static String KEY_VERSION_CODE = "version_code";
	private Context context;

	private AppPrefs(Context c, String prefsName) {
		super(c, prefsName);
		context = c;
	}

	/**
	 * Created lazily and without locking; the first caller's context is kept and used for every
	 * later version lookup.
	 */
	public static AppPrefs getInstance(Context cxt) {
		if (instance == null)
			instance = new AppPrefs(cxt, "app");
		return instance;
	}
	
	public void setWeixinCount(int count) {
		putInt(KEY_WEIXIN, count);
	}
	
	public boolean isVersionChanged() {
		// A missing saved code reads as 0, so a fresh install counts as changed unless the running
		// version code is also 0.
		int savedVersion = getInt(KEY_VERSION_CODE, 0);
		if (savedVersion != CommonUtils.getVersionCode(context)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public boolean isFlagSetForVersion(String prefix) {
		// The key is the prefix plus the version code, e.g. "tip" with version 12 gives "tip12".
		// An unset flag reads as true, so each new version starts with its flags set until
		// clearFlagForVersion.
		return getBoolean(prefix + CommonUtils.getVersionCode(context), true);
	}
	
	public void saveVersionCode() {
		putInt(KEY_VERSION_CODE, CommonUtils.getVersionCode(context));
	}
	
	public void clearFlagForVersion(String prefix) {
		putBoolean(prefix + CommonUtils.getVersionCode(context), false);
	}
	
	public void setWeiboCount(int count) {
		putInt(KEY_WEIBO, count);
	}
	
	public String[] getLandscapeHistory() {
		String history = getString(KEY_LANDSCAPE_HISTORY, "");
		// An empty history yields a one-element array holding "", and the trailing comma adds no
		// empty last entry.
		return history.split(",");
	}
	
	public void addLandscapeHistory(String landscapeId) {
		String history = getString(KEY_LANDSCAPE_HISTORY, "");
		// Each id is stored with a trailing comma, e.g. "b,a,"; an id already found is neither
		// added again nor moved to the front. Only whole entries match.
		if (!("," + history).contains("," + landscapeId + ",")) {
			StringBuilder sb = new StringBuilder(history);
			// The newest id goes first: adding "c" to "b,a," gives "c,b,a,".
			sb.insert(0, landscapeId + ",");
			putString(KEY_LANDSCAPE_HISTORY, sb.toString());
		}
	}
	
	public void setQzoneCount(int count) {
		putInt(KEY_QZONE, count);
	}
	
	public int getWeixinCount() {
		return getInt(KEY_WEIXIN, -1);
	}
	
	public int getWeiboCount() {
		return getInt(KEY_WEIBO, -1);
	}
	
	public int getQzoneCount() {
		return getInt(KEY_QZONE, -1);
	}

}
