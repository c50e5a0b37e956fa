// Stand-in for the AMap navigation SDK's listener of the navigation view's buttons.
package com.amap.api.navi;

public interface AMapNaviViewListener {

    void onNaviSetting();

    void onNaviCancel();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();
}
