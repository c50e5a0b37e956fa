/*
 * Handles the phone-binding reply for PhoneRegistActivity. It hides loading, then on status 0
 * shows a success toast and finishes the activity. Any other status puts the server's message in
 * the toast bar.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class BindPhoneCallback implements ResponseCallback {

    final PhoneRegistActivity activity;

    BindPhoneCallback(PhoneRegistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.hideLoading();
        if (response.getStatus() == 0) {
            Toast.makeText(activity, "绑定手机成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            activity.toastBar.setText(response.getMessage());
            activity.toastBar.show();
        }
    }

}
