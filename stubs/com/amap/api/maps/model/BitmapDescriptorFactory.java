// Stand-in for the AMap SDK's marker icon factory.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Ignores resId; the SDK loads that resource's bitmap.
     */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
