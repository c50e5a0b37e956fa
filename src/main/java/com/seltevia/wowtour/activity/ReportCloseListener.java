/*
 * Closes the report screen when tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class ReportCloseListener implements View.OnClickListener {

	final ReportActivity activity;

	ReportCloseListener(ReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
