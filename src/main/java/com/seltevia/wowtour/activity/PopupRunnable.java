/*
 * Runnable that shows the given view as a full-screen popup at the bottom of the detail screen's
 * main view, then makes a tap on that view dismiss it.
 */
package com.seltevia.wowtour.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;

class PopupRunnable implements Runnable {
	final DetailActivity activity;
	private final View anchorView;
	PopupRunnable(DetailActivity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
	}
	@Override
	public void run() {
		final PopupWindow popupWindow = new PopupWindow(anchorView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// A non-null background is needed for outside touches and the back key to dismiss the
		// popup on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation((View) activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		anchorView.setOnClickListener(new PopupDismissListener(this, popupWindow));
	}
	
}
