package com.seltevia.wowtour.detail;

import android.view.animation.Animation;

/**
 * Wraps a listener so start events pass through whenever a listener is set, but end events pass
 * only for one flagged animation.
 */
class ConditionalAnimationListener implements Animation.AnimationListener {
    final VoiceDetailFragment fragment;
    private final Animation.AnimationListener listener;
    private final int animEvent;

    ConditionalAnimationListener(VoiceDetailFragment owner, Animation.AnimationListener listener, int animEvent) {
        this.fragment = owner;
        this.listener = listener;
        this.animEvent = animEvent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // only the animation flagged with 1 forwards its end event
        if (animEvent == 1) {
            listener.onAnimationEnd(animation);
        }
    }

    /**
     * Repeat events are never forwarded.
     */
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
