/*
 * Timer task that counts PhoneRegistActivity's countdownSeconds down once per run and hands each
 * UI update to the main thread.
 */
package com.seltevia.wowtour.activity;

import java.util.TimerTask;

class AuthCodeCountdownTask extends TimerTask {

    final PhoneRegistActivity activity;

    AuthCodeCountdownTask(PhoneRegistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count is decremented before the test, so a count of 1 becomes 0 on this run and
        // takes the finish branch instead of showing zero.
        if (--activity.countdownSeconds > 0) {
            activity.runOnUiThread(new CountdownTickRunnable(this));
        } else {
            activity.countdownTimer.cancel();
            activity.countdownTimer = null;
            activity.runOnUiThread(new CountdownFinishRunnable(this));
        }
    }

}
