/*
 * After a praise toggle, reloads the whole landscape when the answer has status 0 and the fragment
 * is still attached. The header's count and icon change only through that reload.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class PraiseResultCallback implements ResponseCallback {
    final VoiceDetailFragment fragment;

    PraiseResultCallback(VoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        if (!(resp.getStatus() == 0 && fragment.isAdded())) {
            return;
        }
        fragment.loadDetail();
    }
}
