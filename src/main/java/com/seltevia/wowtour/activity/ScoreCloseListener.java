/*
 * Closes the score screen when tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class ScoreCloseListener implements View.OnClickListener {

	final ScoreActivity activity;

	ScoreCloseListener(ScoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
