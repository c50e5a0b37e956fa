/*
 * Logs the status of a PhoneRegistActivity auth-code reply when it is nonzero; a status of 0 does
 * nothing.
 */
package com.seltevia.wowtour.activity;

import android.util.Log;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class AuthCodeRequestCallback implements ResponseCallback {

    final PhoneRegistActivity activity;

    AuthCodeRequestCallback(PhoneRegistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Any nonzero status counts as failure, and nothing is shown to the user.
        if (response.getStatus() != 0) {
            Log.i("PhoneRegistActivity", "get authcode fialed, status="
                    + response.getStatus());
        }
    }

}
