/*
 * Runs a search when a dropdown entry is picked: it hides the keyboard and reloads the result
 * fragment with the chosen entry as the keyword, without adding it to the history.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final LandscapeSearchActivity activity;
	
	SearchItemClickListener(LandscapeSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.conditionView.getWindowToken(), 0);
		
		// position indexes the filtered dropdown, so the entry is read from it.
		activity.resultFragment.setKeyword((String) parent.getItemAtPosition(position));
		activity.resultFragment.loadData();
	}
}
