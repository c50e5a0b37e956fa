/*
 * Reply handler for ReportActivity. finish is called after the success toast is shown, and a toast
 * stays visible after its screen closes, so the confirmation is still seen.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Status 0 confirms with a toast and closes the report screen; otherwise the server message is
 * toasted and the screen stays.
 */
class LandscapeReportCallback implements ResponseCallback {

    final ReportActivity activity;

    LandscapeReportCallback(ReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Only 0 counts as success; any other status takes the error branch.
        if (response.getStatus() == 0) {
            Toast.makeText(activity, "已发送", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
