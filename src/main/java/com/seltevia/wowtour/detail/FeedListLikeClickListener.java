/*
 * Handles a tap on a feed row's like button. It builds a praise request from the current user id,
 * the landscape id and the wanted state, sends it, then flips the local favorite flag, swaps the
 * icon in the held row views and moves the shown praise count by one before asking the list to
 * redraw.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.request.LandscapePraiseUpdateRequest;
import com.seltevia.wowtour.util.UserPrefs;

/**
 * Toggles the favorite and updates the row immediately; the server response is ignored.
 */
class FeedListLikeClickListener implements View.OnClickListener {
	final FeedListAdapter adapter;
	
	private final Landscape item;
	/**
	 * The holder of the row bound when the listener was made, giving direct access to its like
	 * button.
	 */
	private final FeedListViewHolder holder;
	
	FeedListLikeClickListener(FeedListAdapter adapter, Landscape item,FeedListViewHolder holder) {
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
		request.setLandscapeId(item.getId());
		// Read before setFavorite flips the state. getCommentCount is adjusted because it is the
		// value the praiseCount label shows.
		request.setPraise(!item.isFavorite());
		request.request(new FeedListLikeCallback(this));
		item.setFavorite(!item.isFavorite());
		if (item.isFavorite()) {
			holder.likeButton
					.setImageResource(R.drawable.like_selected);
			// Example: a count of 5 becomes 6 on like and goes back to 5 on the next tap.
			item.setCommentCount(item.getCommentCount() + 1);
		} else {
			holder.likeButton
					.setImageResource(R.drawable.like_normal);
			item.setCommentCount(item.getCommentCount() - 1);
		}
		adapter.fragment.adapter.notifyDataSetChanged();
	}

}
