/*
 * Opens the contact screen for whoever posted the row when the avatar is tapped, passing the
 * photo's user id and avatar captured at bind time.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.model.Itinerary;

class FeedContactClickListener implements View.OnClickListener {
	final FeedAdapter adapter;

	private final Itinerary item;

	FeedContactClickListener(FeedAdapter adapter, Itinerary item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ContactActivity.start(adapter.fragment.getActivity(),
				item.getPhoto().getUserId(), item.getPhoto().getAvatar());
	}

}
