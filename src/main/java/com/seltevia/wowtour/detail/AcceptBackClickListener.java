/*
 * Closes the friend-request screen by finishing the fragment's host activity when the title bar's
 * left button is clicked.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

class AcceptBackClickListener implements View.OnClickListener {
	final FriendsFragment fragment;

	AcceptBackClickListener(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
