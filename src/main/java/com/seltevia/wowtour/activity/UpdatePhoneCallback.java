/*
 * Handles the phone-change reply for PhoneUpdateActivity. On status 0 it saves the number captured
 * for this request in UserPrefs, toasts that the number changed, and finishes. Otherwise it shows
 * the server's message.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.util.UserPrefs;

class UpdatePhoneCallback implements ResponseCallback {

    final UpdatePhoneClickListener clickListener;
    /**
     * Set once in the constructor. Each click builds a new callback with its own number.
     */
    private final String phone;

    UpdatePhoneCallback(UpdatePhoneClickListener clickListener, String phone) {
        super();
        this.clickListener = clickListener;
        this.phone = phone;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The stored number is the one the request sent, whatever phoneEdit holds by now.
        if (response.getStatus() == 0) {
            UserPrefs.getInstance(clickListener.activity).setPhone(phone);
            Toast.makeText(clickListener.activity, "手机号码已更换", Toast.LENGTH_SHORT).show();
            clickListener.activity.finish();
        } else {
            clickListener.activity.toastBar.setText(response.getMessage());
            clickListener.activity.toastBar.show();
        }
    }

}
