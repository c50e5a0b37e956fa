// Stand-in for the AMap SDK's marker icon: opaque, the stand-in map draws nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
