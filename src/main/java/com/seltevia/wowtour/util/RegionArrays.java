/*
 * Reads province and city names from string-array resources. The province list comes from one
 * fixed array. Each city list is found through a static map from province name to array id, filled
 * once when the class loads. Both methods build a new mutable list on every call.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

import com.seltevia.wowtour.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegionArrays {

	/**
	 * Keys must equal the province argument to getCities exactly; a name that isn't a key gets no
	 * cities.
	 */
	private static HashMap<String, Integer> CITY_ARRAY_IDS = new HashMap<>();

	static {
		CITY_ARRAY_IDS.put("北京", R.array.北京);
		CITY_ARRAY_IDS.put("天津", R.array.天津);
		CITY_ARRAY_IDS.put("河北", R.array.河北);
		CITY_ARRAY_IDS.put("山西", R.array.山西);
		CITY_ARRAY_IDS.put("内蒙古", R.array.内蒙古);
		CITY_ARRAY_IDS.put("辽宁", R.array.辽宁);
		CITY_ARRAY_IDS.put("吉林", R.array.吉林);
		CITY_ARRAY_IDS.put("黑龙江", R.array.黑龙江);
		CITY_ARRAY_IDS.put("上海", R.array.上海);
		CITY_ARRAY_IDS.put("江苏", R.array.江苏);
		CITY_ARRAY_IDS.put("浙江", R.array.浙江);
		CITY_ARRAY_IDS.put("安徽", R.array.安徽);
		CITY_ARRAY_IDS.put("福建", R.array.福建);
		CITY_ARRAY_IDS.put("江西", R.array.江西);
		CITY_ARRAY_IDS.put("山东", R.array.山东);
		CITY_ARRAY_IDS.put("河南", R.array.河南);
		CITY_ARRAY_IDS.put("湖北", R.array.湖北);
		CITY_ARRAY_IDS.put("湖南", R.array.湖南);
		CITY_ARRAY_IDS.put("广东", R.array.广东);
		CITY_ARRAY_IDS.put("广西", R.array.广西);
		CITY_ARRAY_IDS.put("海南", R.array.海南);
		CITY_ARRAY_IDS.put("重庆", R.array.重庆);
		CITY_ARRAY_IDS.put("四川", R.array.四川);
		CITY_ARRAY_IDS.put("贵州", R.array.贵州);
		CITY_ARRAY_IDS.put("云南", R.array.云南);
		CITY_ARRAY_IDS.put("西藏", R.array.西藏);
		CITY_ARRAY_IDS.put("陕西", R.array.陕西);
		CITY_ARRAY_IDS.put("甘肃", R.array.甘肃);
		CITY_ARRAY_IDS.put("青海", R.array.青海);
		CITY_ARRAY_IDS.put("宁夏", R.array.宁夏);
		CITY_ARRAY_IDS.put("新疆", R.array.新疆);
		CITY_ARRAY_IDS.put("台湾", R.array.台湾);
		CITY_ARRAY_IDS.put("香港", R.array.香港);
		CITY_ARRAY_IDS.put("澳门", R.array.澳门);
		CITY_ARRAY_IDS.put("海外", R.array.海外);
		CITY_ARRAY_IDS.put("其他", R.array.其他);
	}

	public static List<String> getProvinces(Context context) {
		List<String> provinces = new ArrayList<>();

		String[] array = context.getResources()
				.getStringArray(R.array.省份);
		// The array is copied into an ArrayList element by element, so callers can add or remove
		// entries.
		for (int i = 0; i < array.length; i++)
			provinces.add(array[i]);

		return (provinces);
	}

	public static List<String> getCities(Context context, String currentProvince) {
		List<String> cities = new ArrayList<>();
		// An unknown or null province gives an empty list rather than an error.
		if (CITY_ARRAY_IDS.containsKey(currentProvince)) {
			String[] array = context.getResources().getStringArray(
					CITY_ARRAY_IDS.get(currentProvince));
			for (int i = 0; i < array.length; i++)
				cities.add(array[i]);
		}

		return (cities);
	}
}
