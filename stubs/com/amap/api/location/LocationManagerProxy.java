// Stand-in for the AMap location SDK's manager: hands requests on to the host's LocationManager and Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LocationListener> hostListeners = new ArrayList<LocationListener>();
    private boolean gpsEnabled = true;

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void setGpsEnable(boolean enable) {
        gpsEnabled = enable;
    }

    /**
     * "lbs" asks the host's network provider (and GPS when enabled); a negative minTime asks for one
     * fix only. A fix the host already has is delivered at once.
     */
    public void requestLocationData(String provider, long minTime, float minDistance,
            AMapLocationListener listener) {
        List<String> providers = new ArrayList<String>();
        // The SDK answers "lbs" with its own network positioning; in this stub the host's network
        // provider does that work, and it may give nothing on a device without one.
        if ("lbs".equals(provider)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
        } else {
            providers.add(provider);
        }
        final boolean once = minTime < 0;
        for (String name : providers) {
            final Location last = locationManager.getLastKnownLocation(name);
            if (last != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(last, listener);
                    }
                });
                if (once) {
                    return;
                }
            }
        }
        LocationListener hostListener = new HostListener(listener, once);
        hostListeners.add(hostListener);
        for (String name : providers) {
            locationManager.requestLocationUpdates(name, Math.max(minTime, 0), minDistance,
                    hostListener, Looper.getMainLooper());
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        for (LocationListener hostListener : hostListeners) {
            locationManager.removeUpdates(hostListener);
        }
        hostListeners.clear();
    }

    private void deliver(Location location, AMapLocationListener listener) {
        String city = null;
        String address = null;
        try {
            // The city and address come from the host's Geocoder in this stub, not from the SDK's
            // own service, so both stay null where the host has no geocoding backend.
            List<Address> found = new Geocoder(context).getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            }
        } catch (IOException e) {
            // The host has no geocoder: the fix goes on without a city and address.
        }
        listener.onLocationChanged(new AMapLocation(location, city, address));
    }

    private class HostListener implements LocationListener {

        private final AMapLocationListener listener;
        private final boolean once;

        HostListener(AMapLocationListener listener, boolean once) {
            this.listener = listener;
            this.once = once;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (once) {
                locationManager.removeUpdates(this);
                hostListeners.remove(this);
            }
            deliver(location, listener);
        }
    }
}
