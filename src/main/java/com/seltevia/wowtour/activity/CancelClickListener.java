/*
 * Click handler that closes the describe screen, first setting RESULT_CANCELED so the screen that
 * started it gets a canceled result.
 */
package com.seltevia.wowtour.activity;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final DiscribeActivity activity;

	CancelClickListener(DiscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
	
}
