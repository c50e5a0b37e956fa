/*
 * Tests whether a point lies in the union of the included boxes minus every excluded box, using
 * only GeoBounds checks.
 */
package com.seltevia.wowtour.geo;

public class RegionChecker {
	/**
	 * Each entry is (north lat, east lng, south lat, west lng) per the GeoBounds constructor;
	 * neighbouring boxes share edges such as latitude 42.8899, and a point on a shared edge
	 * matches both.
	 */
	private static GeoBounds[] includedRegions = {
		new GeoBounds(49.2204, 79.4462, 42.8899, 96.3300),      //新疆
		new GeoBounds(54.1415, 109.6872, 39.3742, 135.000200),  //东北
		new GeoBounds(42.8899, 73.1246, 29.5297, 124.143255),   //西北华北华东华中
		new GeoBounds(29.5297, 82.9684, 26.7186, 97.0352),      //西藏
		new GeoBounds(29.5297, 97.0253, 20.414096, 124.367395), //西南华南
		new GeoBounds(20.414096, 107.975793, 17.871542, 111.744104) //海南
	};

	/**
	 * An excluded box overrides inclusion wherever it overlaps an included one.
	 */
	private static GeoBounds[] excludedRegions = {
		new GeoBounds(25.398623, 119.921265, 21.785006, 122.497559), //台湾
		new GeoBounds(22.28400, 101.86520, 20.09880, 106.66500),
		new GeoBounds(21.54220, 106.45250, 20.48780, 108.05100), //越南
		new GeoBounds(55.81750, 109.03230, 50.32570, 119.12700),
		new GeoBounds(55.81750, 127.45680, 49.55740, 137.02270),
		new GeoBounds(44.89220, 131.26620, 42.56920, 137.02270)
	};

	/**
	 * Stops at the first included box that contains the point and then checks all exclusions, e.g.
	 * (23.0, 121.0) lies in the fifth included box and the first excluded box, so the result is
	 * false.
	 */
	public static boolean isInsideRegion(double  latitude, double longitude) {
		for (int i=0; i<includedRegions.length; i++) {
			if (includedRegions[i].contains(latitude, longitude)) {
				for (int j=0; j< excludedRegions.length; j++) {
					if (excludedRegions[j].contains(latitude, longitude))
						return false;
				}

				return true;
			}
		}

		// Points outside every included box, and any NaN coordinate since all comparisons fail,
		// return false.
		return false;
	}
}
