/*
 * Handles the response to removing a collection: only status 0 clears the visited flag on the
 * detail screen's current item; any other status changes nothing.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class CollectCancelCallback implements ResponseCallback {
	final DetailActivity activity;

	CollectCancelCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		if (response.getStatus() == 0) {
			activity.currentItem().setVisited(false);
		}
	}

}
