/*
 * Callback for the auth-code request sent by SendAuthCodeClickListener. It takes no action on the
 * reply, so the countdown runs whether or not the code was sent.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class SendAuthCodeCallback implements ResponseCallback {

    final SendAuthCodeClickListener clickListener;

    SendAuthCodeCallback(SendAuthCodeClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The result of the auth code request is ignored.
    }

}
