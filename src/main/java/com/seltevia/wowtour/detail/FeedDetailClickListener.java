/*
 * Opens the detail screen when a row's picture is tapped, positioned at this landscape within the
 * fragment's feeds.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.DetailActivity;
import com.seltevia.wowtour.model.Itinerary;

class FeedDetailClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	
	private final Itinerary item;
	
	FeedDetailClickListener(FeedAdapter adapter, Itinerary item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// This runs before start, and the index is looked up by landscape id through indexOfItem.
		adapter.fragment.copyFeedsToApp();
		DetailActivity.start(adapter.fragment.getActivity(),
				adapter.fragment.indexOfItem(item.getLandscape().getId()), "temp");
	}

}
