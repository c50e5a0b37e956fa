/*
 * Opens ContactActivity for one liker avatar in the header row. It passes the Notice's title and
 * content, the same two values bindLikers uses as the avatar's tag and image address.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.view.View.OnClickListener;

import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.model.Notice;

class LikerClickListener implements OnClickListener {

    final VoiceDetailFragment fragment;

    private final Notice liker;

    LikerClickListener(VoiceDetailFragment fragment, Notice liker) {
        this.fragment = fragment;
        this.liker = liker;
    }

    @Override
    public void onClick(View v) {
        ContactActivity.start(fragment.getActivity(), liker.getTitle(), liker.getContent());
    }

}
