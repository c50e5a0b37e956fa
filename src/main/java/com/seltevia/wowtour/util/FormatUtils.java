/*
 * Formats values for display: an elapsed time as a Chinese "ago" phrase, a distance in metres or
 * kilometres, and a count with digit grouping.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

import java.text.DecimalFormat;

public class FormatUtils {

	public static String formatTimeAgo(Context context, double time) {
		double now = System.currentTimeMillis();

		String diff;
		// The time is in epoch milliseconds and the seconds are truncated, e.g. 7,200,000 ms ago
		// gives 7200 s, which falls in the hour branch as 2. A future time gives a negative count
		// and lands in the seconds branch.
		int result = (int) ((now - time) / 1000);

		if (result < 60) {
			diff = result + "秒前";
		} else if (result < 60 * 60) {
			diff = result / 60 + "分钟前";
		} else if (result < 60 * 60 * 24) {
			diff = result / 3600 + "小时前";
		} else {
			diff = result / (3600 * 24) + "天前";
		}

		return (diff);
	}

	public static String formatDistance(Context context, float distance) {
		DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
		format.setGroupingSize(3);
		format.setMaximumFractionDigits(2);

		String formatDistance;
		// Below 10,000 m the metres are truncated to an integer; above it 12,345.6 m gives
		// "12.35km", with the default locale's separators.
		if (distance < 10 * 1000) {
			formatDistance = format.format(((int) distance)) + "m";
		} else {
			formatDistance = format.format(distance / 1000f) + "km";
		}
		return (formatDistance);
	}

	public static String formatCount(Context context, int count) {
		DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
		df.setGroupingSize(3);

		return (df.format(count));
	}
}
