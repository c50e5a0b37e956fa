/*
 * Handles the send-code button on PhoneUpdateActivity. For a valid phone number it requests an
 * auth code and starts a one-second countdown on a new Timer. Otherwise it shows an invalid-phone
 * message.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.AuthCodeRequest;
import com.seltevia.wowtour.util.CommonUtils;

import java.util.Timer;

class SendAuthCodeClickListener implements View.OnClickListener {

    final PhoneUpdateActivity activity;

    SendAuthCodeClickListener(PhoneUpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isValidPhone(activity.phoneEdit.getText().toString())) {
            // The count is reset before scheduling. UpdateCountdownTask decrements before it
            // displays, so the first run, at delay 0, shows 59.
            activity.countdownSeconds = 60;
            AuthCodeRequest request = new AuthCodeRequest(activity.getApplicationContext());
            request.setPhone(activity.phoneEdit.getText().toString());
            request.request(new SendAuthCodeCallback(this));
            // An earlier timer is cancelled so that repeated taps do not leave an older task also
            // decrementing countdownSeconds.
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
            }
            activity.countdownTimer = new Timer();
            activity.countdownTimer.scheduleAtFixedRate(new UpdateCountdownTask(this),
                    0, 1000);
        } else {
            activity.toastBar.setText(R.string.error_phone_invalied);
            activity.toastBar.show();
        }
    }

}
