/*
 * Runs on the UI thread once UpdateCountdownTask reaches zero; it re-enables PhoneUpdateActivity's
 * send button and sets its get-again label.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.R;

class UpdateCountdownFinishRunnable implements Runnable {

    final UpdateCountdownTask task;

    UpdateCountdownFinishRunnable(UpdateCountdownTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.activity.sendButton.setEnabled(true);
        task.clickListener.activity.sendButton.setText(R.string.get_authcode_again);
    }

}
