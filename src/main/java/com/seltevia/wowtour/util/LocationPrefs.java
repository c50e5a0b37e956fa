/*
 * Stores the last known location as strings in the preferences file "location", so the coordinates
 * round-trip through String.valueOf and Double.valueOf. Fields never saved read back as 0 and
 * empty strings.
 */
package com.seltevia.wowtour.util;

import android.content.Context;

import com.seltevia.wowtour.model.GeoPoint;

public class LocationPrefs extends PrefsBase {

	private static LocationPrefs instance = null;

	private LocationPrefs(Context c, String prefsName) {
		super(c, prefsName);
	}

	public static LocationPrefs getInstance(Context cxt) {
		if (instance == null)
			instance = new LocationPrefs(cxt, "location");
		return instance;
	}
	
	public GeoPoint getLocation() {
		GeoPoint p = new GeoPoint();
		p.setLongitude(Double.valueOf(getString("longitude", "0")));
		p.setLatitude(Double.valueOf(getString("latitude", "0")));
		p.setCity(getString("city", ""));
		p.setDistrict(getString("address", ""));			
		
		return p;
	}
	
	public void saveLocation(GeoPoint p) {
		putString("longitude", String.valueOf(p.getLongitude()));
		putString("latitude", String.valueOf(p.getLatitude()));
		// A trailing 市 is dropped. A null city is passed to putString, which removes the key, so
		// it reads back as "".
		if(p.getCity() != null && p.getCity().endsWith("市")) {
			putString("city", p.getCity().substring(0, p.getCity().length() - 1));
		}
		else {
			putString("city", p.getCity());
		}
		putString("address", p.getDistrict());		
	}

}
