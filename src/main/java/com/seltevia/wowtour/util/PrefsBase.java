/*
 * Base for the app's preference stores: wraps one private SharedPreferences file per name and
 * gives subclasses typed getters and setters. Each put opens an editor and commits synchronously,
 * so the value is written by the time the call returns.
 */
package com.seltevia.wowtour.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsBase {
	
	private SharedPreferences prefs;
	
	public PrefsBase(Context c, String prefsName) {
		prefs = c.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	
	protected void putInt(String key, int value) {
		SharedPreferences.Editor e = prefs.edit();
		e.putInt(key, value);
		e.commit();
	}
	
	protected void putString(String key, String value) {
		SharedPreferences.Editor e = prefs.edit();
		e.putString(key, value);
		e.commit();
	}
	
	protected void putBoolean(String key, boolean value) {
		SharedPreferences.Editor e = prefs.edit();
		e.putBoolean(key, value);
		e.commit();
	}
	
	protected int getInt(String key, int defaultValue) {
		// Reading a key that was stored with another type throws ClassCastException.
		return(prefs.getInt(key, defaultValue));
	}
	
	protected String getString(String key, String defaultValue) {
		return(prefs.getString(key, defaultValue));
	}
	
	protected boolean getBoolean(String key, boolean defaultValue) {
		return(prefs.getBoolean(key, defaultValue));
	}

}
