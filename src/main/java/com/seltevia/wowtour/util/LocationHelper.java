package com.seltevia.wowtour.util;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.seltevia.wowtour.model.GeoPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide location source shared by any number of callbacks. The underlying request runs only
 * while at least one callback is registered.
 */
public class LocationHelper implements AMapLocationListener {

	private LocationManagerProxy locationManager;
	private Context context;
	private List<LocationCallback> listeners;
	private static LocationHelper instance;

	private LocationHelper(Context c) {
		context = c;
		listeners = new LinkedList<>();
	}

	/*
	 * 获取两个坐标点之间的距离
	 */
	public static float distanceBetween(GeoPoint pP1, GeoPoint pP2) {
		float fDistance;

		// A null point is measured as 0,0, and two null points give 0.
		if (pP1 == null && pP2 != null) {
			fDistance = AMapUtils.calculateLineDistance(
					new LatLng(0, 0),
					new LatLng(pP2.getLatitude(), pP2.getLongitude()));
		} else if (pP1 != null && pP2 == null) {
			fDistance = AMapUtils.calculateLineDistance(
					new LatLng(pP1.getLatitude(), pP1.getLongitude()),
					new LatLng(0, 0));
		} else if(pP1 == null && pP2 == null) {
			fDistance = 0;
		} else {
			fDistance = AMapUtils.calculateLineDistance(
					new LatLng(pP1.getLatitude(), pP1.getLongitude()),
					new LatLng(pP2.getLatitude(), pP2.getLongitude()));
		}

		return(fDistance);
	}
	
	public static LocationHelper getInstance(Context cxt) {
		if (instance == null)
			instance = new LocationHelper(cxt);
		return instance;
	}

	/**
	 * Duplicates are ignored, so a callback registered twice is still called once per fix.
	 */
	private void addListener(LocationCallback cb) {
		synchronized (listeners) {
			if(!listeners.contains(cb)) {
				listeners.add(cb);
			}
		}
	}

	private void removeListener(LocationCallback cb) {
		synchronized (listeners) {
			if(listeners.contains(cb)) {
				listeners.remove(cb);
			}
		}
	}

	public void requestLocation(LocationCallback cb) {
		addListener(cb);
		
		// A request starts a fix only when none is running; later callbacks join the running one.
		if (locationManager == null) {	
			// Following is done only if there is no former locationManager
			locationManager = LocationManagerProxy.getInstance(context);
			locationManager.setGpsEnable(false);
			locationManager.requestLocationData(
					"lbs", -1, 15, this);
		}
	}

	public void stopLocation(LocationCallback cb) {
		removeListener(cb);
		
		// Updates stop only when the last callback is removed.
		if (locationManager != null && listeners.size() == 0 ) {
			locationManager.destroy();
			locationManager = null;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		Log.i("LocationUtils", "onLocationChanged");

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// A minimum time of -1 asks for one fix only, so the next request starts a new one.
		if (locationManager != null) {
			locationManager.destroy();
			locationManager = null;
		}
		// Callbacks run while the listeners lock is held. Every registered callback gets each
		// result, with a null location or a nonzero error code delivered as null. A copy is
		// walked, so a callback may stop location from inside its result.
		synchronized (listeners) {
			for (Iterator<LocationCallback> itr = new ArrayList<>(listeners).iterator(); itr.hasNext();) {
				LocationCallback cb = itr.next();
				if (location != null
						&& location.getAMapException().getErrorCode() == 0) {
					GeoPoint gp = new GeoPoint();
					gp.setLongitude(location.getLongitude());
					gp.setLatitude(location.getLatitude());
					gp.setCity(location.getCity());
					// The full address goes into the district field.
					gp.setDistrict(location.getAddress());
					cb.onLocationResult(gp);
				} else {
					if (location != null) {
						Log.e("LocationUtils", "ErrorCode "
								+ location.getAMapException().getErrorCode());
					}
					cb.onLocationResult(null);
				}
			}
		}
	}

	@Override
	public void onProviderDisabled(String arg0) {
		Log.i("LocationUtils", "onProviderDisabled");

	}

	@Override
	public void onProviderEnabled(String arg0) {
		Log.i("LocationUtils", "onProviderEnabled");

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
		Log.i("LocationUtils", "onStatusChanged");

	}
}
