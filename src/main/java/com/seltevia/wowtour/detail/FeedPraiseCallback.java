/*
 * Receives the reply to the landscape praise request sent by FeedPraiseClickListener, which has
 * already changed the row's state without waiting.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class FeedPraiseCallback implements ResponseCallback {
	final  FeedPraiseClickListener parentClick;

	FeedPraiseCallback(FeedPraiseClickListener feedPraiseClickListener) {
		this.parentClick = feedPraiseClickListener;
	}

	@Override
	public void onResponse(ApiResponse response) {
		// The result of the request is not used
	}
}
