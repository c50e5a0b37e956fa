/*
 * Runs on the UI thread when AuthCodeCountdownTask reaches zero; it re-enables the auth-code
 * button and sets its get-again label.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.R;

class CountdownFinishRunnable implements Runnable {

    final AuthCodeCountdownTask task;

    CountdownFinishRunnable(AuthCodeCountdownTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.authCodeButton.setEnabled(true);
        task.activity.authCodeButton.setText(R.string.get_authcode_again);
    }

}
