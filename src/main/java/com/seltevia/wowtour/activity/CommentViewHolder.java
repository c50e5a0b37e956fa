/*
 * Caches one comment row's child views, so CommentAdapter looks them up only when the row is first
 * inflated.
 */
package com.seltevia.wowtour.activity;

import android.widget.TextView;

import com.seltevia.wowtour.widget.CircleImageView;

class CommentViewHolder {
    final CommentActivity activity;
    CircleImageView headerView;
    TextView nickNameView;
    TextView contentView;
    TextView timeView;

    CommentViewHolder(CommentActivity commentActivity) {
        activity = commentActivity;
    }
}
