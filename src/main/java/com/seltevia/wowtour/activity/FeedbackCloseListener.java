/*
 * Closes the feedback screen by finishing FeedbackActivity when the attached view is clicked.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {

	final FeedbackActivity activity;
	
	FeedbackCloseListener(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
