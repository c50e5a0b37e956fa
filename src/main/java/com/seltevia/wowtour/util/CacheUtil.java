/*
 * Two static helpers over the app's internal and external cache directories. One walks them
 * depth-first and deletes every entry, and the other walks them and sums file lengths.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

import java.io.File;

/**
 * The app's cache is everything under its internal and external cache directories.
 */
public class CacheUtil {

	/**
	 * Deletes what the cache directories hold; the directories themselves stay.
	 */
	public static void clearCache(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
	}

	/**
	 * Size in bytes of all files in the cache directories.
	 */
	public static long getCacheSize(Context context) {
		return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
	}

	// A null directory (external storage unavailable) counts as empty.
	private static void deleteContents(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			if (file.isDirectory()) {
				// Children are removed first because File.delete fails on a directory that still
				// has entries.
				deleteContents(file);
			}
			// The boolean result is ignored, so an entry that cannot be removed stays and the walk
			// continues.
			file.delete();
		}
	}

	private static long sizeOf(File file) {
		if (file == null)
			return 0;
		// A plain file adds its length, while a directory adds nothing of its own, only its
		// children.
		if (!file.isDirectory())
			return file.length();
		long size = 0;
		File[] files = file.listFiles();
		// listFiles returns null on an I/O error, and that directory then counts as 0 bytes.
		if (files != null) {
			for (File child : files) {
				size += sizeOf(child);
			}
		}
		return size;
	}
}
