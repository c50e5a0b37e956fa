/*
 * Runs on the UI thread on each countdown tick. It sets the button label to the second_left
 * format, filled with countdownSeconds as read when this runs.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.R;

class CountdownTickRunnable implements Runnable {

    final AuthCodeCountdownTask task;

    CountdownTickRunnable(AuthCodeCountdownTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.authCodeButton.setText(String.format(
                task.activity.getString(R.string.second_left), task.activity.countdownSeconds));
    }

}
