/*
 * Turns the server's answer to a report sent from ReportActivity into feedback on that screen,
 * using the response status to choose between a fixed confirmation and the server's own text.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Same handling: status 0 confirms and closes the report screen; any other status only toasts the
 * server message.
 */
class VoiceReportCallback implements ResponseCallback {

    /**
     * Serves both as the toast context and as the screen finished on success.
     */
    final ReportActivity activity;

    VoiceReportCallback(ReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.getStatus() == 0) {
            Toast.makeText(activity, "已发送", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
