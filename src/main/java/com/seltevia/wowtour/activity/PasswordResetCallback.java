/*
 * Handles the password-reset reply for PhoneRegistActivity. It hides loading, then on status 0
 * toasts a prompt to log in with the new password and finishes the activity. Any other status
 * shows the server's message in the toast bar.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class PasswordResetCallback implements ResponseCallback {

    final PhoneRegistActivity activity;

    PasswordResetCallback(PhoneRegistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.hideLoading();
        if (response.getStatus() == 0) {
            Toast.makeText(activity, "请用新密码登陆", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            activity.toastBar.setText(response.getMessage());
            activity.toastBar.show();
        }
    }

}
