/*
 * Click handler that dismisses the popup window it was given; PopupRunnable attaches it to the
 * popup's own content view.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
	final PopupRunnable popupRunnable;
	private final PopupWindow popupWindow;

	PopupDismissListener(PopupRunnable popupRunnable, PopupWindow popupWindow) {
		this.popupRunnable = popupRunnable;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
	
}
