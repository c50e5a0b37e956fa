/*
 * Static helpers that convert a degree/minute/second string of fractions to decimal degrees, read
 * the package version name and code, match a phone number pattern and hash a string to lowercase
 * hex MD5. When the package can't be found, the version lookups return null or 0. AppPrefs keys
 * its version checks on getVersionCode.
 */
package com.seltevia.wowtour.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class CommonUtils {

	/*
	 * 将经，纬度从度分秒格式转换成浮点
	 */
	public static float parseCoordinate(String location, String ref) {	
		// Input is three comma-separated fractions, e.g. "31/1,12/1,3000/100" with ref "N" gives
		// 31 + 12/60 + 30/3600 ≈ 31.2083; a ref of "S" or "W" negates the result.
		float coord = 0.00f;

		try {
			// 第一步把字符窜分成3份
			String[] location_array = location.split(",");

			// 第二步把分成3份的每个再分成2分每个部分，以便最后得出分母
			String[] degree_array = location_array[0].split("/");
			// Degrees are truncated to whole numbers; minutes and seconds keep a fraction.
			int degree = (int) (Float.parseFloat(degree_array[0].trim()) / Float
					.parseFloat(degree_array[1].trim()));

			String[] minutes_array = location_array[1].split("/");
			float minutes = Float.parseFloat(minutes_array[0].trim()) / Float
					.parseFloat(minutes_array[1].trim());

			String[] seconds_array = location_array[2].split("/");
			float seconds = Float.parseFloat(seconds_array[0].trim())
					/ Float.parseFloat(seconds_array[1].trim());

			// 第三步， 经纬度=度+分/60+秒/60*60
			coord = degree + minutes / 60f + seconds / 3600f;

			// 第四步判断是南纬还是北纬
			if (ref.equals("S") || ref.equals("W"))
				coord = -coord;
		} catch (RuntimeException e) {
			// A null argument, fewer than three parts or a non-numeric part lands here and gives
			// 0.
			coord = 0;
		}
		return coord;
	}

	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String version = null;
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	// 检查是否为有效手机号
	public static boolean isValidPhone(String phone) {
		// Accepts exactly 11 digits beginning 13, 15, 17 or 18; a null phone throws
		// NullPointerException.
		Pattern p = Pattern
				.compile("^(13[0-9]|15[0-9]|18[0-9]|17[0-9])\\d{8}$");
		return p.matcher(phone).matches();
	}

	public static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	
		return versionCode;
	}

	public static String md5(String input) {
		String result = null;
		byte[] bytes;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			bytes = md.digest(input.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// Returns null when MD5 or UTF-8 is unavailable.
			return result;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return result;
		}
		
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// A byte below 0x10 gets a leading zero so that each byte gives two hex digits, e.g.
			// 0x0a becomes "0a".
			if((b & 0xff) < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(0xFF & b));
		}
		
		result = sb.toString();
		return (result);
	}
}
