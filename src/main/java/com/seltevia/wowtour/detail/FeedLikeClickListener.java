/*
 * Toggles the like on a voice row. It sends a praise request, flips the spot's open flag, swaps
 * the icon, moves the visit count by one and redraws the list, all without waiting for the
 * server's reply.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.request.VoicePraiseRequest;
import com.seltevia.wowtour.util.UserPrefs;

class FeedLikeClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	
	private final Itinerary item;
	private final FeedViewHolder holder;
	
	FeedLikeClickListener(FeedAdapter adapter, Itinerary item,FeedViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		final VoicePraiseRequest request = new VoicePraiseRequest(adapter.fragment.getActivity());
		request.setUserId(UserPrefs.getInstance(adapter.fragment.getActivity()).getUserId());
		request.setVoiceId(item.getSpot().getImage());
		// The praise flag comes from the state before the flip, so it must be read before setOpen
		// below.
		request.setPraise(!item.getSpot().isOpen());
		// The callback does nothing with the reply, so a failed request still leaves the local
		// toggle and count changed.
		request.request(new FeedLikeCallback(this));
		item.getSpot().setOpen(!item.getSpot().isOpen());
		if (item.getSpot().isOpen()) {
			holder.likeButton.setImageResource(R.drawable.like_selected);
			// Example: a count of 4 while not liked becomes 5 and liked, and a second tap returns
			// it to 4.
			item.getSpot().setVisitCount(item.getSpot().getVisitCount() + 1);
		} else {
			holder.likeButton.setImageResource(R.drawable.like_normal);
			item.getSpot().setVisitCount(item.getSpot().getVisitCount() - 1);
		}
		// Redrawing runs getView again, which rebuilds the praise text from the updated visit
		// count.
		adapter.fragment.adapter.notifyDataSetChanged();
	}

}
