/*
 * Converts dp to pixels using the display density: 10dp at density 1.5 gives 15px, and 3dp gives
 * 4.5, which rounds to 5.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

public class DensityUtil {

	/**
	 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return Math.round(dp * density);
	}
}
