// Stand-in for the AMap location SDK's fix: a host Location with the city and address the geocoder gave.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

    private final String city;
    private final String address;

    public AMapLocation(Location location, String city, String address) {
        super(location);
        this.city = city;
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Always 0 here; the SDK gives failures nonzero codes.
     */
    public AMapLocException getAMapException() {
        return new AMapLocException(0);
    }
}
