/*
 * Opens the contact screen for a comment's author when the avatar is tapped, passing the record's
 * getName() and getAddress() values to ContactActivity.start.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.model.TourRecord;

class CommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final TourRecord comment;

    CommentAvatarClickListener(CommentAdapter commentAdapter, TourRecord comment) {
        adapter = commentAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        ContactActivity.start(adapter.activity, comment.getName(), comment.getAddress());
    }
}
