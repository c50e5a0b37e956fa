/*
 * Closes a popup when an animation ends. TagClickListener passes it to animateViews, which wraps
 * it in ChainedAnimationListener on the last tag view, so the popup goes when that view's outgoing
 * animation ends.
 */
package com.seltevia.wowtour.detail;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.PopupWindow;

class DismissAnimationListener implements AnimationListener {

    final VoiceDetailFragment fragment;

    private final PopupWindow popup;

        DismissAnimationListener(VoiceDetailFragment fragment, PopupWindow popup) {
            this.fragment = fragment;
            this.popup = popup;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            popup.dismiss();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

    }
