/*
 * Keeps the feedback counter and the title bar's right button in step with the text; only
 * afterTextChanged does any work.
 */
package com.seltevia.wowtour.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;
	
	FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.feedbackNumView.setText(activity.feedbackEdit.getText().length() + "/200");
		// For example, 12 characters shows "12/200" and a visible right button; 0 characters shows
		// "0/200" and hides the button.
		if (activity.feedbackEdit.getText().length() == 0) {
			activity.titleBar.setRightVisibility(View.GONE);
			
		} else {
			activity.titleBar.setRightVisibility(View.VISIBLE);
		}
	}

}
