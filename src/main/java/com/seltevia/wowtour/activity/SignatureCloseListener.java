/*
 * Closes the signature screen when tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class SignatureCloseListener implements View.OnClickListener {

	final SignatureActivity activity;

	SignatureCloseListener(SignatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
