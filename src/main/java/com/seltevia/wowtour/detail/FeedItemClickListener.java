/*
 * Opens the detail screen for this row's landscape alone: App.recentItems is emptied and given
 * just that landscape, which is why index 0 is passed.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.activity.DetailActivity;
import com.seltevia.wowtour.model.Itinerary;

class FeedItemClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	
	private final Itinerary item;
	
	FeedItemClickListener(FeedAdapter adapter, Itinerary item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		App.recentItems.clear();
		App.recentItems.add(item.getLandscape());
		DetailActivity.start(adapter.fragment.getActivity(), 0, "temp");
	}

}
