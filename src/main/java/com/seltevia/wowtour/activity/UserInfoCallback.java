/*
 * On status 0, replaces App.userProfile with the user detail from the response; other statuses
 * keep the previous profile. The share handlers read the nickname from this profile.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UserDetailResponse;

class UserInfoCallback implements ResponseCallback {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(ApiResponse response) {
        handleUserInfo((UserDetailResponse) response);
    }

    public void handleUserInfo(UserDetailResponse response) {
        if (response.getStatus() == 0)
            App.userProfile = response.getUserDetail();
    }
}
