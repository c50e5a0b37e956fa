/*
 * Caches the views of one message row; MessageListAdapter.getView fills it once and stores it as
 * the row's tag, so recycled rows skip findViewById.
 */
package com.seltevia.wowtour.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltevia.wowtour.widget.CircleImageView;

class MessageViewHolder {
    TextView nickNameView;
    TextView actionView;
    TextView nameView;
    TextView descriptionView;
    TextView timeView;
    CircleImageView avatarView;
    LinearLayout containerView;

    final MessageActivity activity;

    MessageViewHolder(MessageActivity activity) {
        this.activity = activity;
    }
}
