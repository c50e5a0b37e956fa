/*
 * Completion handler passed with each praise update request from FeedListLikeClickListener, which
 * it holds as parentClick.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * The response is ignored, so a failed request leaves the local toggle in place.
 */
class FeedListLikeCallback implements ResponseCallback {
	final FeedListLikeClickListener parentClick;

	FeedListLikeCallback(FeedListLikeClickListener likeClickListener) {
		this.parentClick = likeClickListener;
	}

	@Override
	public void onResponse(ApiResponse response) {
		// The result of the request is not used
	}
}
