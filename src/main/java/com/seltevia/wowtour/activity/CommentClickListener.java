package com.seltevia.wowtour.activity;

import android.view.View;

/**
 * Submits whatever activity.replyToUserId holds at the moment of the tap.
 */
class CommentClickListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentClickListener(CommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitComment(activity.replyToUserId);
    }

}
