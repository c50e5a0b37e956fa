/*
 * Handles the response to collecting an item: status 0 shows a fixed success toast and sets the
 * visited flag on the detail screen's current item, while any other status toasts the server's
 * message and changes nothing.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class CollectResultCallback implements ResponseCallback {
	final DetailActivity activity;

	CollectResultCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		if (response.getStatus() == 0) {
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
			activity.currentItem().setVisited(true);
		} else {
			Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
}
