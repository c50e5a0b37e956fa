/*
 * Click handler on the map screen: inside the region RegionChecker accepts for the activity's
 * coordinates it opens the navigation menu; otherwise it toasts that navigation abroad isn't
 * supported yet.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.geo.RegionChecker;

class NavigateClickListener implements View.OnClickListener {
    final MapActivity activity;

    NavigateClickListener(MapActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        boolean canNavi = RegionChecker.isInsideRegion(activity.latitude, activity.longitude);
        if (canNavi) {
            activity.showNaviMenu();
        } else {
            Toast.makeText(activity, "暂不支持国外导航哦！", Toast.LENGTH_SHORT).show();
        }
    }
}
