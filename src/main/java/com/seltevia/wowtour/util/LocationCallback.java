/*
 * Receives a location fix from LocationHelper, or null when locating failed.
 */
package com.seltevia.wowtour.util;

import com.seltevia.wowtour.model.GeoPoint;

public interface LocationCallback {
	public void onLocationResult(GeoPoint point);
}
