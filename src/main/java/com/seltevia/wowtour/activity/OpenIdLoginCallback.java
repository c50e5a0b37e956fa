/*
 * Turns the server's reply to an open-id login into the next screen for PhoneLoginActivity. The
 * reply is cast to LoginResponse and branched on its status. Both success statuses first store the
 * account through PhoneLoginActivity.saveUserInfo. Status 2 with an avatar URL hands control to
 * AvatarLoadListener, which keeps a reference back to this callback.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LoginResponse;
import com.seltevia.wowtour.util.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Routes the open-id login result: status 0 opens MainActivity, 2 goes to nickname setup, anything
 * else shows the server message.
 */
class OpenIdLoginCallback implements ResponseCallback {

    /**
     * Null when the provider gave no avatar. In the status-2 branch it decides whether an avatar
     * download runs before nickname setup.
     */
    private final String avatarUrl;
    final PhoneLoginActivity activity;

    OpenIdLoginCallback(PhoneLoginActivity activity, String avatarUrl) {
        super();
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The cast assumes the request built in loginByOpenId always replies with a LoginResponse.
        // Any other ApiResponse type throws ClassCastException here.
        handleLoginResponse((LoginResponse) response);
    }

    public void handleLoginResponse(LoginResponse response) {
        // All stacked activities are finished before MainActivity starts.
        if (response.getStatus() == 0) {
            activity.hideLoading();
            PhoneLoginActivity.saveUserInfo(activity, response);
            // Overwrites the nickname that saveUserInfo just stored from the reply with the one
            // held in App.userProfile.
            UserPrefs.getInstance(activity.getApplicationContext()).setNickName(
                    App.userProfile.getNickName());
            ActivityStack.getInstance().finishAll();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (response.getStatus() == 2) {
            PhoneLoginActivity.saveUserInfo(activity, response);
            UserPrefs.getInstance(activity.getApplicationContext()).setNickName(
                    App.userProfile.getNickName());
            // Loading stays shown while the avatar downloads; AvatarLoadListener hides it on
            // cancel, failure, write error or upload result.
            if (avatarUrl != null) {
                // Asks the image loader to decode the avatar at a 640×640 target size before the
                // listener receives it.
                ImageLoader.getInstance().loadImage(avatarUrl, new ImageSize(640, 640),
                        new AvatarLoadListener(this));
            } else {
                activity.hideLoading();
                Intent intent = new Intent(activity, NickNameUpdateActivity.class);
                intent.putExtra("action", "fromRegist");
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            // Any other status logs out of qqTencent and shows the server message.
            activity.hideLoading();
            activity.qqTencent.logout(activity);
            activity.toastBar.setText(response.getMessage());
            activity.toastBar.show();
        }
    }


}
