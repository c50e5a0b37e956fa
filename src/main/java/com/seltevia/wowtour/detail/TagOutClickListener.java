/*
 * On click, runs the tag_out_top animation over the stored views through the fragment's
 * animateViews. It uses the fragment's current activity and hands over the given listener for the
 * animation's events.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.view.animation.Animation;

import com.seltevia.wowtour.R;

import java.util.List;

class TagOutClickListener implements View.OnClickListener {
    private final List items;
    final VoiceDetailFragment fragment;
    private final Animation.AnimationListener listener;

    TagOutClickListener(VoiceDetailFragment owner, List items, Animation.AnimationListener listener) {
        this.fragment = owner;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        fragment.animateViews(fragment.getActivity(), items, R.anim.tag_out_top, listener);
    }
}
