/*
 * Positive button of the dialog that ll_city shows when the landscape has no usable coordinates.
 * It opens CommentActivity for the landscape id read at the moment of the press.
 */
package com.seltevia.wowtour.detail;

import android.content.DialogInterface;

import com.seltevia.wowtour.activity.CommentActivity;

class CommentClickListener implements android.content.DialogInterface.OnClickListener {

    final VoiceDetailFragment fragment;

        CommentClickListener(VoiceDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            CommentActivity.launch(fragment.getActivity(), fragment.getVoiceDetail().getId());
        }
    }
