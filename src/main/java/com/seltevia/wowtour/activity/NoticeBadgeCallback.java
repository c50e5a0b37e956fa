/*
 * Shows or hides MainActivity's friends red dot from the new-check count: with status 0 a count
 * above 0 shows it and 0 or less hides it; other statuses leave it unchanged.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.NewCheckResponse;

class NoticeBadgeCallback implements ResponseCallback {
    final MainActivity activity;

    NoticeBadgeCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(ApiResponse response) {
        handleNoticeCount((NewCheckResponse) response);
    }

    public void handleNoticeCount(NewCheckResponse response) {
        if (response.getStatus() == 0) {
            // Skips the view update when the activity is already finishing.
            if (!activity.isFinishing()) {
                if (response.getNewCheckNum() > 0)
                    activity.friendsRedIcon.setVisibility(View.VISIBLE);
                else
                    activity.friendsRedIcon.setVisibility(View.GONE);
            }
        }
    }
}
