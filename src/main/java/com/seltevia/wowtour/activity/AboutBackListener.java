/*
 * Click handler that closes the about screen it was built with by finishing it.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
	final AboutActivity activity;
	
	AboutBackListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
