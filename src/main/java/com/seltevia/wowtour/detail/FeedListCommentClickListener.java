/*
 * Click handler for a feed row's comment button; it opens CommentActivity from the fragment's
 * activity.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.CommentActivity;
import com.seltevia.wowtour.model.Landscape;

class FeedListCommentClickListener implements View.OnClickListener {
	final FeedListAdapter adapter;
	
	/**
	 * The landscape bound to the row when the listener was made; a rebind creates a new listener.
	 */
	private final Landscape item;
	
	FeedListCommentClickListener(FeedListAdapter adapter, Landscape item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Opens comments for this row's landscape, identified only by its id.
		CommentActivity.launch(adapter.fragment.getActivity(), item.getId());
	}

}
