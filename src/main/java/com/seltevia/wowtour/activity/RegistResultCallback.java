/*
 * Handles the registration reply for PhoneRegistActivity. On status 0 it saves the returned user
 * id, XUserId, XPassword and nickname in UserPrefs, finishes the activities on ActivityStack, and
 * opens NickNameUpdateActivity with action fromRegist. Any other status shows the server's message
 * in the toast bar.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.RegistResponse;
import com.seltevia.wowtour.util.UserPrefs;

class RegistResultCallback implements ResponseCallback {

    final PhoneRegistActivity activity;

    RegistResultCallback(PhoneRegistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The cast assumes the request delivers a RegistResponse; any other type throws
        // ClassCastException.
        handleRegisterResponse((RegistResponse) response);
    }

    public void handleRegisterResponse(RegistResponse response) {
        activity.hideLoading();
        switch (response.getStatus()) {
            case 0:
                UserPrefs.getInstance(activity.getApplicationContext()).setUserId(response.getUserId());
                UserPrefs.getInstance(activity.getApplicationContext()).setXUserId(response.getXUserId());
                UserPrefs.getInstance(activity.getApplicationContext()).setXPassword(response.getXPassword());
                UserPrefs.getInstance(activity.getApplicationContext()).setNickName(response.getNickName());
                // startActivity below still uses this activity as its context after finishAll has
                // run.
                ActivityStack.getInstance().finishAll();
                Intent intent = new Intent(activity, NickNameUpdateActivity.class);
                intent.putExtra("action", "fromRegist");
                activity.startActivity(intent);
                break;
            default:
                activity.toastBar.setText(response.getMessage());
                activity.toastBar.show();
        }
    }

}
