/*
 * Handles the phone login reply, hiding the loading dialog first in every case. Status 0 saves the
 * user info, finishes every registered activity and starts MainActivity. Other statuses show the
 * server message; status 2 clears phone and password and focuses the phone field, and any other
 * failure clears only the password.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LoginResponse;

class PhoneLoginCallback implements ResponseCallback {
    final PhoneLoginActivity activity;

    PhoneLoginCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(ApiResponse response) {
        handleLogin((LoginResponse) response);
    }

    public void handleLogin(LoginResponse response) {
        activity.hideLoading();
        if (response.getStatus() == 0) {
            PhoneLoginActivity.saveUserInfo(activity, response);
            // Every activity registered so far, this one included, is finished before MainActivity
            // is started.
            ActivityStack.getInstance().finishAll();
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            activity.toastBar.setText(response.getMessage());
            activity.toastBar.show();
            if (2 == response.getStatus()) {
                activity.phoneEdit.setText("");
                activity.passwordEdit.setText("");
                activity.phoneEdit.requestFocus();
            }else {
                activity.passwordEdit.setText("");
                activity.passwordEdit.requestFocus();
            }
        }
    }
}
