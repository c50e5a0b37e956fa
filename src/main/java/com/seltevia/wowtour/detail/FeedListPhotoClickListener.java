/*
 * Click handler on a feed row's picture that starts DetailActivity with the captured position and
 * the fixed key "temp", from the fragment's activity.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.DetailActivity;

/**
 * Opens the detail screen at a list position rather than by item id.
 */
class FeedListPhotoClickListener implements View.OnClickListener {
	final FeedListAdapter adapter;
	
	private final int position;
	
	FeedListPhotoClickListener(FeedListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DetailActivity.start(adapter.fragment.getActivity(), position,
				"temp");
	}

}
