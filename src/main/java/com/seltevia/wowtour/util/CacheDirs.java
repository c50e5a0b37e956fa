/*
 * Returns the absolute path of a named subdirectory under the external cache when external storage
 * is mounted, or under the internal cache otherwise, calling mkdirs first if it doesn't exist.
 */
package com.seltevia.wowtour.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDirs {

	// Returns a subCache directory in application's cache directory.
	public static String getCacheDirectory(Context context, String subCacheDir) {
		File cacheDir = null;
		if (android.os.Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			cacheDir = new File(context.getExternalCacheDir()
					+ File.separator + subCacheDir);
		} else {
			cacheDir = new File(context.getCacheDir() + File.separator
					+ subCacheDir);
		}

		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		return (cacheDir.getAbsolutePath());

	}

}
