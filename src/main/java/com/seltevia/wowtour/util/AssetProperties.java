/*
 * Loads a Properties file from the app's assets once, at construction, and reads typed values from
 * it; a failed load only prints the stack trace and leaves every key missing.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetProperties {

	private Properties properties = new Properties();

	public AssetProperties(Context context, String filePath) {
		try (InputStream inStream = context.getAssets().open(filePath)) {
			properties.load(inStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getInt(String key) {
		// A missing key gives 0, but a non-numeric value throws NumberFormatException.
		return (Integer.parseInt(properties.getProperty(key, "0")));
	}

	public boolean getBoolean(String key) {
		return (Boolean.parseBoolean(properties.getProperty(key, "false")));
	}

}
