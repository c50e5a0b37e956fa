/*
 * Title bar left-button handler that FeedsFragment installs only for a single person's feed.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

class FeedsBackClickListener implements View.OnClickListener {
	final FeedsFragment fragment;

	FeedsBackClickListener(FeedsFragment feedsFragment) {
		fragment = feedsFragment;
	}

	@Override
	public void onClick(View v) {
		// Back finishes the whole hosting activity, not just this fragment.
		fragment.getActivity().finish();
	}
}
