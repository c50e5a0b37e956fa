// Stand-in for the AMap SDK's point: a latitude (clamped to ±90) and a longitude (wrapped to [-180, 180)).
package com.amap.api.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        double lng = (longitude + 180) % 360;
        this.longitude = (lng < 0 ? lng + 360 : lng) - 180;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
