/*
 * Handles the photo source menu. Each choice dismisses the window and records itself in
 * pendingAction, which onActivityResult reads to repeat the same choice when the describe screen
 * is cancelled.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;

class UpdateMenuClickListener implements View.OnClickListener {
	final LandscapeFragment fragment;
	private final PopupWindow window;

	UpdateMenuClickListener(LandscapeFragment fragment, PopupWindow window) {
		this.fragment = fragment;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			this.fragment.pendingAction = "";
			this.window.dismiss();
			return;
		case R.id.album:
			this.window.dismiss();
			// The stored string must match the one onActivityResult compares for request 4.
			this.fragment.pendingAction = "alumb";
			this.fragment.pickPhoto();
			return;
		case R.id.camera:
			this.window.dismiss();
			this.fragment.pendingAction = "camera";
			this.fragment.takePhoto();
		}
	}
}
