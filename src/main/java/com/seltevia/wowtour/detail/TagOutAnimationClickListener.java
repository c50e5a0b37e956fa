/*
 * Plays the tag_out_top animation on five buttons of the fragment, staggered by 50 ms each from 0
 * to 200 ms, and dismisses the popup once the last one ends.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.seltevia.wowtour.R;

class TagOutAnimationClickListener implements View.OnClickListener {

    TagOutAnimationClickListener(LandscapeFragment landscapeFragment) {
        fragment = landscapeFragment;
    }

    @Override
    public void onClick(View v) {
        // Each button loads its own Animation instance, since one instance holds one start offset
        // and cannot stagger several views.
        Animation tagOutAnimation0 = AnimationUtils.loadAnimation(
                fragment.getActivity(), R.anim.tag_out_top);
        tagOutAnimation0.setStartOffset(0);
        fragment.expressButton.startAnimation(tagOutAnimation0);

        Animation tagOutAnimation1 = AnimationUtils.loadAnimation(
                fragment.getActivity(), R.anim.tag_out_top);
        tagOutAnimation1.setStartOffset(50);
        fragment.blackButton.startAnimation(tagOutAnimation1);

        Animation tagOutAnimation2 = AnimationUtils.loadAnimation(
                fragment.getActivity(), R.anim.tag_out_top);
        tagOutAnimation2.setStartOffset(100);
        fragment.blessingButton.startAnimation(tagOutAnimation2);

        Animation tagOutAnimation3 = AnimationUtils.loadAnimation(
                fragment.getActivity(), R.anim.tag_out_top);
        tagOutAnimation3.setStartOffset(150);
        fragment.praiseButton.startAnimation(tagOutAnimation3);

        Animation tagOutAnimation4 = AnimationUtils.loadAnimation(
                fragment.getActivity(), R.anim.tag_out_top);
        tagOutAnimation4.setStartOffset(200);
        fragment.moveButton.startAnimation(tagOutAnimation4);
        // The listener goes on the 200 ms instance: all five come from one resource, so the last
        // to start is the last to end, and dismissPopup runs after every button has played.
        tagOutAnimation4.setAnimationListener(new TagOutAnimationListener(this));
    }

    final LandscapeFragment fragment;
}
