/*
 * Runs a landscape search from the typed condition: it hides the keyboard, records the trimmed
 * text in the history, and reloads the result fragment with that text as the keyword.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchClickListener implements View.OnClickListener {
	final LandscapeSearchActivity activity;
	
	SearchClickListener(LandscapeSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.conditionView.getWindowToken(), 0);
		
		// The same trimmed text is used for both the history and the keyword, even when it is
		// empty.
		activity.addHistory(activity.conditionView.getText().toString().trim());
		activity.resultFragment.setKeyword(activity.conditionView.getText().toString().trim());
		activity.resultFragment.loadData();
	}
}
