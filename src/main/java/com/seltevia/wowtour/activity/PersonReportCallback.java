/*
 * Reply handler that ReportActivity.reportPerson attaches to its PersonReportRequest. It holds the
 * activity only to toast on it and, on success, to finish it.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Same handling: status 0 toasts confirmation and finishes; any other status toasts the server
 * message and keeps the screen.
 */
class PersonReportCallback implements ResponseCallback {

    final ReportActivity activity;

    PersonReportCallback(ReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.getStatus() == 0) {
            Toast.makeText(activity, "已发送", Toast.LENGTH_SHORT).show();
            // Finishing here returns to whichever screen opened the report.
            activity.finish();
        } else {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
