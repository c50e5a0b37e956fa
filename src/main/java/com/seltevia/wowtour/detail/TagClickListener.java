/*
 * Handles a press on any of the five tag buttons in the tag popup. It maps the button id to a tag
 * text, stores that text on the voice item at once, sends it to the server, then plays the
 * outgoing animation with the listener given by showTagPopup.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation.AnimationListener;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.request.UpdateVoiceTagRequest;
import com.seltevia.wowtour.util.UserPrefs;

import java.util.List;

class TagClickListener implements OnClickListener {

    final VoiceDetailFragment fragment;

    private final AnimationListener listener;

    private final List<View> views;

    private final Scenery voiceItem;

        TagClickListener(VoiceDetailFragment fragment, Scenery voiceItem, List<View> views, AnimationListener listener) {
            this.fragment = fragment;
            this.voiceItem = voiceItem;
            this.views = views;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The default text is also what the move button sends, so an id outside the switch is
            // treated like move.
            String tag = "哔...";
            switch (v.getId()) {
                case R.id.praise:
                    tag = "点赞";
                    break;
                case R.id.black:
                    tag = "吐槽";
                    break;
                case R.id.blessing:
                    tag = "许愿";
                    break;
                case R.id.move:
                    tag = "哔...";
                    break;
                case R.id.express:
                    tag = "表白";
                    break;
            }
            // Set before the request, so the item carries the new tag at the next redraw;
            // TagResultCallback triggers that redraw on any answer.
            voiceItem.setOpeningHours(tag);
            // Send request about the tag
            UpdateVoiceTagRequest request = new UpdateVoiceTagRequest(fragment.getActivity());
            request.setUserId(UserPrefs.getInstance(fragment.getActivity()).getUserId());
            request.setVoiceId(voiceItem.getImage());
            request.setTag(tag);
            request.request(new TagResultCallback(this));
            // This is the same list used on the way in, so the buttons leave with the same 50 ms
            // stagger per position.
            fragment.animateViews(fragment.getActivity(), views, R.anim.tag_out_top, listener);
        }

    }
