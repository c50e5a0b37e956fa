/*
 * Closes the web screen when tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class WebCloseListener implements View.OnClickListener {

	final WebActivity activity;

	WebCloseListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
