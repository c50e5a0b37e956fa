/*
 * Reply handler for a friend deletion: whatever the outcome, it asks ContactActivity, reached
 * through the confirm listener that sent the request, to load the person again.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class DeleteFriendCallback implements ResponseCallback {
    /**
     * Kept only to reach parent.activity when the reply arrives.
     */
    final DeleteFriendConfirmListener parent;

    DeleteFriendCallback(DeleteFriendConfirmListener confirmListener) {
        parent = confirmListener;
    }

    /**
     * Reloads the profile on every response without checking its status.
     */
    @Override
    public void onResponse(ApiResponse apiResponse) {
        parent.activity.loadPerson();
    }
}
