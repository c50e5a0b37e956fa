/*
 * Closes the friend search screen when tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class SearchFriendsCloseListener implements View.OnClickListener {

	final SearchFriendsActivity activity;

	SearchFriendsCloseListener(SearchFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
