package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.util.UserPrefs;

class UpdatePhoneCallback implements ResponseCallback {

    final UpdatePhoneClickListener clickListener;

    UpdatePhoneCallback(UpdatePhoneClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The stored number is read from phoneEdit when the response arrives, not when the request
        // was sent.
        if (response.getStatus() == 0) {
            UserPrefs.getInstance(clickListener.activity).setPhone(
                    clickListener.activity.phoneEdit.getText().toString());
            Toast.makeText(clickListener.activity, "手机号码已更换", Toast.LENGTH_SHORT).show();
            clickListener.activity.finish();
        } else {
            // On failure the screen stays open with the server message.
            clickListener.activity.toastBar.setText(response.getMessage());
            clickListener.activity.toastBar.show();
        }
    }

}
