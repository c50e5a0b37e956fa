/*
 * Handles the server reply to a voice comment upload. A nonzero status, while the fragment is
 * attached, shows a retry toast and makes the five tag buttons visible again; every other case
 * closes the tag popup.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class CommentResultCallback implements ResponseCallback {

	private final TagPopupListener listener;

	CommentResultCallback(TagPopupListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Status 0 means success. A failed reply that arrives after the fragment is detached takes
		// the else branch, so it only dismisses the popup.
		if ((response.getStatus() != 0) && (listener.fragment.isAdded()))  {
			Toast.makeText(
					this.listener.fragment.getActivity(), "留声失败,请重新留声",
					Toast.LENGTH_SHORT).show();
			// All five buttons are assigned together in showTagPopup, so checking blackButton
			// covers the rest.
			if (this.listener.fragment.blackButton != null) {
				this.listener.fragment.blackButton.setVisibility(View.VISIBLE);
				this.listener.fragment.blessingButton
						.setVisibility(View.VISIBLE);
				this.listener.fragment.expressButton
						.setVisibility(View.VISIBLE);
				this.listener.fragment.moveButton.setVisibility(View.VISIBLE);
				this.listener.fragment.praiseButton
						.setVisibility(View.VISIBLE);
			}
		} else {
			this.listener.fragment.dismissPopup();
		}
	}
}
