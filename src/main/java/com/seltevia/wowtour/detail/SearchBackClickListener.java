/*
 * Finishes the host activity when the search-results screen's left title-bar button is clicked.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

class SearchBackClickListener implements android.view.View.OnClickListener {
	final FriendsFragment fragment;

	SearchBackClickListener(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
