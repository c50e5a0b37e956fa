package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class AddFriendCallback implements ResponseCallback {
    final AddFriendClickListener parent;

    AddFriendCallback(AddFriendClickListener addFriendClickListener) {
        parent = addFriendClickListener;
    }

    /**
     * Reloads the profile on every response without checking its status.
     */
    @Override
    public void onResponse(ApiResponse apiResponse) {
        parent.activity.loadPerson();
    }
}
