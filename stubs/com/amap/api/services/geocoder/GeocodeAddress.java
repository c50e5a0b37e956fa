// Stand-in for the AMap search SDK's geocoded address: its city.
package com.amap.api.services.geocoder;

public class GeocodeAddress {

    private final String city;

    GeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
