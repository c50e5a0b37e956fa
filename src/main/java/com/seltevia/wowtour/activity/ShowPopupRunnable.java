/*
 * Runnable that shows the given view in a full-screen popup placed at the bottom center of
 * MainActivity's main view, then makes a tap on that view dismiss the popup.
 */
package com.seltevia.wowtour.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;

class ShowPopupRunnable implements Runnable {
    final MainActivity activity;
    private final View anchor;

    ShowPopupRunnable(MainActivity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }


    @Override
    public void run() {
        PopupWindow popup = new PopupWindow(anchor, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup on older platform versions.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation((View) activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        anchor.setOnClickListener(new DismissPopupClickListener(this, popup));
    }
}
