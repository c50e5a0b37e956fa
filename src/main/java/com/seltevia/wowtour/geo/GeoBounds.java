/*
 * Axis-aligned latitude/longitude box with inclusive edges, built from two opposite corners.
 */
package com.seltevia.wowtour.geo;

public class GeoBounds {
	private double minLat;
	private double maxLat;
	private double minLng;
	private double maxLng;

	/**
	 * Corner order doesn't matter: GeoBounds(10, 20, 5, 30) gives latitude 5 to 10 and longitude
	 * 20 to 30.
	 */
	public GeoBounds(double neLat, double neLng, double swLat, double swLng) {
		minLng = (neLng < swLng) ? neLng : swLng;
		maxLat = (neLat > swLat) ? neLat : swLat;
		maxLng = (neLng > swLng) ? neLng : swLng;
		minLat = (neLat < swLat) ? neLat : swLat;
	}

	/**
	 * Edges count as inside, so contains(10, 25) on that box is true.
	 */
	public boolean contains(double lat, double lng) {
		return  minLng <= lng && maxLng >= lng &&
				maxLat >= lat && minLat <= lat;
	}
}
