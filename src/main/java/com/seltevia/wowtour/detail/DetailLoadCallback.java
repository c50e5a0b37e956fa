/*
 * Handles the detail request's answer, cast to LandscapeResponse. On status 0 it swaps in the
 * first feed as the fragment's landscape, rebinds the header and redraws the list.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;

class DetailLoadCallback implements ResponseCallback {

    final VoiceDetailFragment fragment;

    DetailLoadCallback(VoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        onDetailLoaded((LandscapeResponse) response);
    }

    public void onDetailLoaded(LandscapeResponse response) {
        // The isAdded check keeps a late answer from touching a detached fragment's views.
        if (response.getStatus() == 0 && fragment.isAdded()) {
            fragment.voiceDetail = (Landscape) response.getFeeds().get(0);
            fragment.bindData();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
