/*
 * Handles the three buttons of the navigation popup, each of which first dismisses it. Camera asks
 * AMapNavi for a walking route, album asks for a driving route over the full point lists with the
 * default strategy, and both show a loading dialog while the route is planned. Cancel only
 * dismisses.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.seltevia.wowtour.R;

class NavigationMenuClickListener implements View.OnClickListener {
    final MapActivity activity;

    private final PopupWindow popup;

    NavigationMenuClickListener(MapActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera: {
                popup.dismiss();
                // The walking route takes single points, so only index 0 of each list is used, and
                // both lists must be non-empty.
                AMapNavi.getInstance(activity).calculateWalkRoute((NaviLatLng) activity.startPoints.get(0), (NaviLatLng) activity.endPoints.get(0));
                activity.showLoading("路径规划中");
                break;
            }

            case R.id.album: {
                popup.dismiss();
                AMapNavi.getInstance(activity).calculateDriveRoute(activity.startPoints, activity.endPoints, null, AMapNavi.DrivingDefault);
                activity.showLoading("路径规划中");
                break;
            }

            case R.id.cancel: {
                popup.dismiss();
                break;
            }
        }
    }
}
