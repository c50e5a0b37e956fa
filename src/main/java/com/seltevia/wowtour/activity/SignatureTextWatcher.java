/*
 * Keeps the signature character counter current and shows the submit button only when the field
 * has text.
 */
package com.seltevia.wowtour.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SignatureTextWatcher implements TextWatcher {
	
	final SignatureActivity activity;

	SignatureTextWatcher(SignatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(final Editable s) {
		// Shows the untrimmed length against 200: 37 characters display as "37/200".
		activity.signatureCountView.setText(activity.signatureEdit.getText().length() + "/200");
		// Spaces-only text still counts as non-empty and shows the button.
		if(activity.signatureEdit.getText().length() == 0) {
			activity.titleBar.setRightVisibility(View.GONE);
		} else {
			activity.titleBar.setRightVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}
	
}
