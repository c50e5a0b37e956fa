/*
 * Positive-button handler for the delete confirmation built by FeedVoicePopupClickListener; it
 * sends a VoiceDeleteRequest for the itinerary's voice and drops the itinerary from
 * FeedsFragment.feeds.
 */
package com.seltevia.wowtour.detail;

import android.content.DialogInterface;

import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.request.VoiceDeleteRequest;
import com.seltevia.wowtour.util.UserPrefs;

class FeedVoiceDeleteListener implements DialogInterface.OnClickListener {
	/**
	 * Used only for its fragment, which supplies context, the feeds list and the adapter.
	 */
	final FeedVoicePopupClickListener parent;

	private final Itinerary item;

	FeedVoiceDeleteListener(FeedVoicePopupClickListener parent, Itinerary item) {
		this.parent = parent;
		this.item = item;
	}

	/**
	 * The row is removed right after sending, whatever the server answers.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		VoiceDeleteRequest request = new VoiceDeleteRequest(parent.fragment.getActivity());
		request.setUserId(UserPrefs.getInstance(parent.fragment.getActivity()).getUserId());
		request.setVoiceId(item.getSpot().getImage());
		request.request(new FeedVoiceResultCallback(parent.fragment));
		// remove matches by equals, so only the first equal entry goes.
		parent.fragment.feeds.remove(item);
		parent.fragment.adapter.notifyDataSetChanged();
	}
}
