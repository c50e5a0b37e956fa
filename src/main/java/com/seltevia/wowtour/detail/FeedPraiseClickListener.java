/*
 * Toggles the praise on a picture row. It sends a request with the new praise value, flips the
 * landscape's favorite flag, swaps the icon, moves the comment count that the praise text shows
 * and redraws the list, without waiting for the reply.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.request.LandscapePraiseUpdateRequest;
import com.seltevia.wowtour.util.UserPrefs;

class FeedPraiseClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	
	private final Itinerary item;
	private final FeedViewHolder holder;
	
	FeedPraiseClickListener(FeedAdapter adapter, Itinerary item,FeedViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		LandscapePraiseUpdateRequest request = new LandscapePraiseUpdateRequest(
				adapter.fragment.getActivity());
		request.setUserId(UserPrefs.getInstance(adapter.fragment.getActivity())
				.getUserId());
		request.setLandscapeId(item.getLandscape().getId());
		// The praise value is the negation of the current flag, so it must be read before the flag
		// is flipped below.
		request.setPraise(!item.getLandscape().isFavorite());
		request.request(new FeedPraiseCallback(this));
		item.getLandscape().setFavorite(!item.getLandscape().isFavorite());
		if (item.getLandscape().isFavorite()) {
			holder.likeButton
					.setImageResource(R.drawable.like_selected);
			// Example: with 7 shown while not favorited, a tap gives 8 and the selected icon, and
			// another tap gives 7 again.
			item.getLandscape().setCommentCount(
					item.getLandscape().getCommentCount() + 1);
		} else {
			holder.likeButton
					.setImageResource(R.drawable.like_normal);
			item.getLandscape().setCommentCount(
					item.getLandscape().getCommentCount() - 1);
		}
		// Redrawing runs getView again, so the praise text shows the changed count.
		adapter.fragment.adapter.notifyDataSetChanged();
	}

}
