/*
 * Handles a tap on a row's record button: when the stored distance is greater than 3000 it shows a
 * short toast centered on screen, otherwise it asks the fragment to show its tag popup for that
 * landscape.
 */
package com.seltevia.wowtour.detail;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.model.Landscape;

class CallDistanceClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Strictly greater: a distance of exactly 3000 still opens the popup.
        if (distance > 3000) {
            Toast toast = Toast.makeText(adapter.fragment.getActivity(), "\u8d85\u57303km,\u8bdd\u7b52\u7ebf\u4e0d\u591f\u957f\u4e86", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            adapter.fragment.showTagPopup(landscape);
        }
    }

    CallDistanceClickListener(LandscapeAdapter adapter, float distance, Landscape landscape) {
        this.adapter = adapter;
        this.distance = distance;
        this.landscape = landscape;
    }

    final LandscapeAdapter adapter;
    private final float distance;
    private final Landscape landscape;
}
