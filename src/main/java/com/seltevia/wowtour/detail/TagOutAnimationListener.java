/*
 * When the animation ends, calls the fragment's dismissPopup, reached through the click listener
 * that created this listener; start and repeat do nothing.
 */
package com.seltevia.wowtour.detail;

import android.view.animation.Animation;

class TagOutAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        clickListener.fragment.dismissPopup();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    TagOutAnimationListener(TagOutAnimationClickListener listener) {
        this.clickListener = listener;
    }

    final TagOutAnimationClickListener clickListener;
}
