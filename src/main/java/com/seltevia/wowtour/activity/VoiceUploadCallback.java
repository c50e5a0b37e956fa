/*
 * Handles the server reply to a voice upload started from DetailActivity, mapping a non-zero
 * status to a fixed failure toast and a zero status to a reload of the page the user is looking
 * at.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.detail.VoiceDetailFragment;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class VoiceUploadCallback implements ResponseCallback {
    /**
     * Supplies the loading indicator, the pager and its pageItems list read on success.
     */
    final DetailActivity activity;

    VoiceUploadCallback(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Loading is hidden whatever the outcome.
        activity.hideLoading();
        if (response.getStatus() != 0) {
            Toast.makeText(activity, "留声失败,请重新留声", Toast.LENGTH_SHORT).show();
        } else {
            // On success, only the visible page's fragment refreshes. pageItems must match pager
            // positions and hold VoiceDetailFragment instances.
            VoiceDetailFragment fragment = (VoiceDetailFragment) activity.pageItems
                    .get(activity.pager.getCurrentItem());
            fragment.refresh();
        }
    }
}
