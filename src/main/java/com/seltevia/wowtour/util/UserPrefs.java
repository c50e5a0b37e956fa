/*
 * Keeps the signed-in user's fields in the preferences file "user", one string key each. Getters
 * return null until a value is set, and setting null removes the key.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

public class UserPrefs extends PrefsBase {

	private static UserPrefs instance = null;

	private UserPrefs(Context c, String prefsName) {
		super(c, prefsName);
	}

	public static UserPrefs getInstance(Context cxt) {
		if (instance == null)
			instance = new UserPrefs(cxt, "user");
		return instance;
	}

	public String getUserId() {
		return (getString("userId", null));
	}

	public void setUserId(String userId) {
		putString("userId", userId);
	}

	public String getXUserId() {
		return (getString("xUserId", null));
	}

	public void setXUserId(String xUserId) {
		putString("xUserId", xUserId);
	}


	public String getNickName() {
		return getString("nickName", null);
	}

	public void setXPassword(String xPasword) {
		putString("xPassword", xPasword);
	}

	public String getPhone() {
		return getString("phone", null);
	}

	public void setNickName(String value) {
		putString("nickName", value);
	}

	public void setAvatar(String value) {
		putString("avatar", value);
	}

	public void setPhone(String value) {
		putString("phone", value);
	}

}
