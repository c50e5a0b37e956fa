/*
 * Handles the reply to VoicePraiseClickListener's request. It reaches the detail fragment through
 * that listener's adapter and, on status 0, asks the fragment to reload the detail.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class VoicePraiseCallback implements ResponseCallback {
    final VoicePraiseClickListener parent;

    VoicePraiseCallback(VoicePraiseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Status 0 reloads the whole detail so isOpen and the counts refresh. Any other status
        // leaves the list unchanged.
        if (response.getStatus() == 0) {
            parent.adapter.fragment.loadDetail();
        }
    }
}
