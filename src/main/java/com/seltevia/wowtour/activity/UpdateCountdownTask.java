/*
 * Timer task for PhoneUpdateActivity's auth-code countdown. It reaches the activity through the
 * click listener that scheduled it.
 */
package com.seltevia.wowtour.activity;

import java.util.TimerTask;

class UpdateCountdownTask extends TimerTask {

    final SendAuthCodeClickListener clickListener;

    UpdateCountdownTask(SendAuthCodeClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // Decrement first. Starting from 60, runs 1 to 59 show 59 down to 1, and the 60th run, 59
        // seconds in, cancels and clears the timer before posting the finish update.
        if (--clickListener.activity.countdownSeconds > 0) {
            clickListener.activity.runOnUiThread(new UpdateCountdownTickRunnable(this));
        } else {
            clickListener.activity.countdownTimer.cancel();
            clickListener.activity.countdownTimer = null;
            clickListener.activity.runOnUiThread(new UpdateCountdownFinishRunnable(this));
        }
    }

}
