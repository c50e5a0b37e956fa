/*
 * Sends the edited signature, trimmed, with the stored user id and lets SignatureSubmitCallback
 * handle the reply.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.request.UpdateSignatureRequest;
import com.seltevia.wowtour.util.UserPrefs;

class SignatureSubmitListener implements View.OnClickListener {
	
	final SignatureActivity activity;

	SignatureSubmitListener(SignatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		UpdateSignatureRequest request = new UpdateSignatureRequest(activity);
		// Leading and trailing spaces are removed before sending.
		request.setSignature(activity.signatureEdit.getText().toString().trim());
		request.setUserId(UserPrefs.getInstance(activity.getApplicationContext()).getUserId());
		request.request(new SignatureSubmitCallback(this));
	}
	
}
