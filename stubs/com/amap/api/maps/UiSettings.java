// Stand-in for the AMap SDK's map UI settings: the stand-in map draws no controls, so the settings are ignored.
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
