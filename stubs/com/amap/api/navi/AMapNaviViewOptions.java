// Stand-in for the AMap navigation SDK's view options: only screen-always-bright has an effect.
package com.amap.api.navi;

public class AMapNaviViewOptions {

    boolean screenAlwaysBright;

    public void setSettingMenuEnabled(boolean enabled) {
    }

    public void setReCalculateRouteForYaw(boolean enabled) {
    }

    public void setReCalculateRouteForTrafficJam(boolean enabled) {
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }
}
