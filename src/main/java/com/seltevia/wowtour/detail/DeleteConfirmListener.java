package com.seltevia.wowtour.detail;

import android.content.DialogInterface;

import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.request.VoiceDeleteRequest;
import com.seltevia.wowtour.util.UserPrefs;

/**
 * Confirms deleting one voice item picked from the voice popup. It sends a delete request keyed by
 * the current user and the item's getImage() value, which is the same id the tag and report
 * actions use.
 */
class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final VoicePopupClickListener parent;
        private final Scenery voiceItem;

        DeleteConfirmListener(VoicePopupClickListener parent, Scenery voiceScenery) {
            this.parent = parent;
            this.voiceItem = voiceScenery;
        }

        /**
         * The item is removed from getItems() and the list redrawn right after sending. The
         * removal shows whatever the server answers.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            VoiceDeleteRequest request = new VoiceDeleteRequest(parent.fragment.getActivity());
            request.setUserId(UserPrefs.getInstance(parent.fragment.getActivity()).getUserId());
            request.setVoiceId(voiceItem.getImage());
            request.request(new DeleteResultCallback(this));
            // The removal matches on the item object given to the constructor. Nothing restores it
            // if the request fails, because DeleteResultCallback drops the answer.
            parent.fragment.getVoiceDetail().getItems().remove(voiceItem);
            parent.fragment.adapter.notifyDataSetChanged();
        }

    }
