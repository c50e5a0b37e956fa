/*
 * Wraps a second animation listener and forwards only part of its events. Start events pass
 * through whenever a wrapped listener is present, end events pass only when the count given at
 * construction is 1, and repeat events are dropped.
 */
package com.seltevia.wowtour.detail;

import android.view.animation.Animation;

class ConditionalAnimationListener implements Animation.AnimationListener {
    final VoiceDetailFragment fragment;
    private final Animation.AnimationListener listener;
    /**
     * Fixed at construction; only the value 1 lets end events through.
     */
    private final int viewCount;

    ConditionalAnimationListener(VoiceDetailFragment owner, Animation.AnimationListener listener, int viewCount) {
        this.fragment = owner;
        this.listener = listener;
        this.viewCount = viewCount;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // the end is forwarded only when this is the one animation in the set
        if (viewCount == 1) {
            listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }
}
