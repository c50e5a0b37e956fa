/*
 * Click handler that dismisses the popup it was given; ShowPopupRunnable attaches it to the
 * popup's own view, so tapping that view closes it.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
    final ShowPopupRunnable owner;

    private final PopupWindow popup;

    DismissPopupClickListener(ShowPopupRunnable owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }


    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
