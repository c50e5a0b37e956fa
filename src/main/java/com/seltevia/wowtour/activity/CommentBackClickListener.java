/*
 * Click handler that finishes the CommentActivity it was built with, closing the comment screen on
 * any click.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentBackClickListener(CommentActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
