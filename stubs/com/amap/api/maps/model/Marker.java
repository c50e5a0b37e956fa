// Stand-in for the AMap SDK's marker: a point put on the map.
package com.amap.api.maps.model;

public final class Marker {

    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
