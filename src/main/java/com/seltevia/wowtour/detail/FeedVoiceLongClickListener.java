/*
 * A long press on a voice label asks the fragment to show its voice popup for this item; returning
 * true consumes the press, so no click follows.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.model.Itinerary;

class FeedVoiceLongClickListener implements View.OnLongClickListener {
	final FeedAdapter adapter;
	
	private final Itinerary item;
	
	FeedVoiceLongClickListener(FeedAdapter adapter, Itinerary item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.fragment.showVoicePopup(item);
		return true;
	}

}
