/*
 * Applies a confirmed favorite toggle. On status 0 it flips the favorite flag of the item at the
 * stored position and redraws the list; any other status leaves the item unchanged.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class MarkToggleCallback implements ResponseCallback {
	final LandscapeFragment fragment;
	private final int position;

	MarkToggleCallback(LandscapeFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResponse(ApiResponse response) {
		if (response.getStatus() == 0) {
			// The flag is flipped from its current local value, not read from the reply, which
			// matches the opposite value toggleFavorite sent.
			if (((Landscape) this.fragment.items.get(this.position))
					.isFavorite())
				((Landscape) this.fragment.items.get(this.position))
						.setFavorite(false);
			else {
				((Landscape) this.fragment.items.get(this.position))
						.setFavorite(true);
			}

			this.fragment.adapter.notifyDataSetChanged();
		}
	}
}
