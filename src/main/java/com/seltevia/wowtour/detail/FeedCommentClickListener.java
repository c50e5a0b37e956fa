/*
 * Opens the comment screen for the row's landscape id, using the adapter's fragment's activity as
 * context, when the comment button is tapped.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.CommentActivity;
import com.seltevia.wowtour.model.Itinerary;

class FeedCommentClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	
	private final Itinerary item;
	
	FeedCommentClickListener(FeedAdapter adapter, Itinerary item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		CommentActivity.launch(adapter.fragment.getActivity(), item.getLandscape().getId());
	}

}
