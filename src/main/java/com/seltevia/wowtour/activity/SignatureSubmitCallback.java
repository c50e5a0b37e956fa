/*
 * Callback for saving the signature: success closes the signature screen, any other status shows
 * the server's message as a short toast.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class SignatureSubmitCallback implements ResponseCallback {

	final SignatureSubmitListener parent;

	SignatureSubmitCallback(SignatureSubmitListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(ApiResponse response) {
		if (response.getStatus() == 0) {
			parent.activity.finish();
		} else {
			Toast.makeText(parent.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
}
