/*
 * Static helpers that create a fresh SimpleDateFormat on each call, because that class is not
 * thread-safe, and convert between Date and text.
 */
package com.seltevia.wowtour.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as "yyyy-MM-dd" in the default time zone. Unpadded months and days such as "2015-3-7"
 * parse as well.
 */
public class DateFormatter {

	private static final String PATTERN = "yyyy-MM-dd";

	public static String format(Date date) {
		return new SimpleDateFormat(PATTERN).format(date);
	}

	/**
	 * Returns null when text is not a date.
	 */
	public static Date parse(String text) {
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
			// and text after the date is ignored. A null text throws from trim.
			return new SimpleDateFormat(PATTERN).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}
}
