/*
 * Back handler for MessageActivity that finishes the screen, first starting MainActivity in a new,
 * cleared task when it is not alive.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageBackClickListener(MessageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Without this, finishing here could leave no MainActivity to return to.
        if (!MainActivity.isActivityAlive()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
