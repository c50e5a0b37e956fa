/*
 * Sends one VoicePraiseRequest when tapped, carrying the current user's id from UserPrefs, the
 * scenery's image value as the voice id and the inverted praise flag. VoicePraiseCallback receives
 * the reply.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.request.VoicePraiseRequest;
import com.seltevia.wowtour.util.UserPrefs;

class VoicePraiseClickListener implements View.OnClickListener {
    final TourListAdapter adapter;
    /**
     * Captured when the listener is built, so the isOpen value sent is the one this object holds
     * at tap time.
     */
    private final Scenery item;

    VoicePraiseClickListener(TourListAdapter adapter, Scenery item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // 赞
        VoicePraiseRequest request = new VoicePraiseRequest(adapter.fragment.getActivity());
        request.setUserId(UserPrefs.getInstance(adapter.fragment.getActivity()).getUserId());
        // Scenery has no separate id field, so getImage supplies the voice id.
        request.setVoiceId(item.getImage());
        // Sends the opposite of the current isOpen state, so each tap toggles the praise. The icon
        // changes only after the reply reloads the detail.
        request.setPraise(!item.isOpen());
        request.request(new VoicePraiseCallback(this));
    }

}
