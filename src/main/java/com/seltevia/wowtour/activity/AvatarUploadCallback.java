/*
 * Completes the avatar upload. On status 0 it stores the returned avatar in App.userProfile. For
 * any status it hides loading, opens NickNameUpdateActivity with action fromRegist, and finishes
 * the activity it reaches through the listener chain.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.AvatarUpdateResponse;

class AvatarUploadCallback implements ResponseCallback {

    final AvatarLoadListener imageListener;

    AvatarUploadCallback(AvatarLoadListener imageListener) {
        super();
        this.imageListener = imageListener;
    }

    public void handleUploadResponse(AvatarUpdateResponse response) {
        if (response.getStatus() == 0) {
            App.userProfile.setAvatar(response.getAvatar());
        }
        imageListener.callback.activity.hideLoading();
        Intent intent = new Intent(imageListener.callback.activity, NickNameUpdateActivity.class);
        intent.putExtra("action", "fromRegist");
        imageListener.callback.activity.startActivity(intent);
        imageListener.callback.activity.finish();
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The cast assumes an AvatarUpdateResponse; any other response type throws
        // ClassCastException.
        handleUploadResponse((AvatarUpdateResponse) response);
    }

}
