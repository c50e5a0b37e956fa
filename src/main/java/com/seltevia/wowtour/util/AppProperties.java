/*
 * Lazily built singleton over the asset file app.properties, which is read once through
 * AssetProperties; contexts passed on later calls are ignored.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

public class AppProperties extends AssetProperties {

	private static AppProperties instance = null;

	private AppProperties(Context context, String filePath) {
		super(context, filePath);
	}

	public static AppProperties getInstance(Context context) {
		if (instance == null)
			instance = new AppProperties(context, "app.properties");

		return (instance);
	}

}
