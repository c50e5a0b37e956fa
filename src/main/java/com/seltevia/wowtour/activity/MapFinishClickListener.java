/*
 * Click handler that closes the MapActivity it was built with by calling finish.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class MapFinishClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapFinishClickListener(MapActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
