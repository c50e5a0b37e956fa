// Stand-in for the AMap search SDK's reverse-geocoded address: its city.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String city;

    RegeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
