/*
 * Turns a tap on a comment row into a reply. It records the target in the activity, clears the
 * input, sets a hint naming the target and opens the soft keyboard on the input field.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seltevia.wowtour.model.TourRecord;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final TourRecord comment;

    CommentReplyClickListener(CommentAdapter commentAdapter, TourRecord comment) {
        adapter = commentAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // replyToUserId keeps the reply target's getName() value. Clearing the input drops any half-typed
        // text.
        adapter.activity.replyToUserId = comment.getName();
        adapter.activity.commentInput.setText("");
        // The hint uses the same getImageUrl() value that CommentAdapter shows as the row's name.
        adapter.activity.commentInput.setHint("回复 " + comment.getImageUrl());
        // Focus comes first so that showSoftInput targets the comment input, which must be the
        // focused view.
        adapter.activity.commentInput.requestFocus();
        InputMethodManager manager = (InputMethodManager) adapter.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(adapter.activity.commentInput,
                InputMethodManager.SHOW_FORCED);

    }
}
