/*
 * Sets MainActivity's activity red dot from the unread message count. The dot is hidden first and
 * shown again only when status is 0, the count is above 0 and the activity is not finishing, so
 * failures and zero counts leave it hidden.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UnreadMsgNumResponse;

class UnreadBadgeCallback implements ResponseCallback {
    final MainActivity activity;

    UnreadBadgeCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(ApiResponse response) {
        handleUnreadCount((UnreadMsgNumResponse) response);
    }

    public void handleUnreadCount(UnreadMsgNumResponse response) {
        activity.activeRedIcon.setVisibility(View.GONE);
        if (response.getStatus() == 0) {
            if (response.getUnreadMsgNum() > 0) {
                if (!activity.isFinishing())
                    activity.activeRedIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
