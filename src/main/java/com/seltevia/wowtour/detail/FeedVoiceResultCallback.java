/*
 * Reply handler shared by FeedTagClickListener and FeedVoiceDeleteListener; it reads neither the
 * status nor the body of the response.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Answers a voice delete or tag change. The local feeds were already changed, so any reply only
 * redraws the list.
 */
class FeedVoiceResultCallback implements ResponseCallback {
	/**
	 * Supplies the adapter to redraw.
	 */
	final FeedsFragment fragment;

	FeedVoiceResultCallback(FeedsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ApiResponse response) {
		fragment.adapter.notifyDataSetChanged();
	}
}
