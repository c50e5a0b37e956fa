/*
 * Shows or hides the red badge on the friends-mode header row depending on how many new friend
 * requests the count response reports.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.NewCheckResponse;

class RedIconCallback implements ResponseCallback {
	final FriendsFragment fragment;

	RedIconCallback(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onResponse(ApiResponse apiresponse) {
		onRedIconLoaded((NewCheckResponse) apiresponse);
	}

	public void onRedIconLoaded(NewCheckResponse newCheckResponse) {
		// headerView exists only in friends mode, the only mode that sends this request;
		// isDetached skips responses that arrive after the fragment has been detached.
		if (newCheckResponse.getStatus() == 0 && fragment.isDetached() == false) {
			// A count of 0 or less hides the badge, while 3 shows it.
			if (newCheckResponse.getNewCheckNum() > 0) {
				fragment.headerView.findViewById(R.id.red_icon).setVisibility(View.VISIBLE);
			} else {
				fragment.headerView.findViewById(R.id.red_icon).setVisibility(View.GONE);
			}
		}
	}
}
