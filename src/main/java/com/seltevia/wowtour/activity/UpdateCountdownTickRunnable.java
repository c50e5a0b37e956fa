/*
 * Runs on the UI thread on each tick and labels PhoneUpdateActivity's send button with
 * second_left, using countdownSeconds as read at that moment.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.R;

class UpdateCountdownTickRunnable implements Runnable {

    final UpdateCountdownTask task;

    UpdateCountdownTickRunnable(UpdateCountdownTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.activity.sendButton.setText(String.format(
                task.clickListener.activity.getString(R.string.second_left),
                task.clickListener.activity.countdownSeconds));
    }

}
