/*
 * Reply handler kept with a DetailActivity; apart from the finishing check, onResponse does
 * nothing, so no reply changes the screen.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class LandscapeDeleteCallback implements ResponseCallback {
	final DetailActivity activity;

	LandscapeDeleteCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Returns early once the activity is finishing. The response is not used either way.
		if (activity.isFinishing())
			return;
	}

}
