/*
 * Sends the feedback text on click: it hides the keyboard, builds a FeedbackRequest with the
 * stored user id and the trimmed content, and passes the reply to FeedbackSubmitCallback.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seltevia.wowtour.request.FeedbackRequest;
import com.seltevia.wowtour.util.UserPrefs;

class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity activity;
	
	FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.feedbackEdit.getWindowToken(), 0);
		
		FeedbackRequest request = new FeedbackRequest(activity);
		request.setUserId(UserPrefs.getInstance(activity).getUserId());
		// Because of the trim, text made only of spaces is sent as an empty string.
		request.setContent(activity.feedbackEdit.getText().toString().trim());
		request.request(new FeedbackSubmitCallback(this));
	}

}
