/*
 * Wraps an optional AnimationListener and passes on only the end of an animation, dropping start
 * and repeat. animateViews puts it on the last view of a group, so the wrapped listener hears when
 * that view's animation ends.
 */
package com.seltevia.wowtour.detail;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ChainedAnimationListener implements AnimationListener {

    final VoiceDetailFragment fragment;

    private final AnimationListener listener;

    ChainedAnimationListener(VoiceDetailFragment fragment, AnimationListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
