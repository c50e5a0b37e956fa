/*
 * Checks PhoneUpdateActivity's phone and auth-code fields and, when both pass, sends an
 * UpdatePhoneRequest for the stored user id. The phone check runs first, so an invalid phone is
 * reported even when the code is also empty.
 */
package com.seltevia.wowtour.activity;

import android.text.TextUtils;
import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.UpdatePhoneRequest;
import com.seltevia.wowtour.util.CommonUtils;
import com.seltevia.wowtour.util.UserPrefs;

class UpdatePhoneClickListener implements View.OnClickListener {

    final PhoneUpdateActivity activity;

    UpdatePhoneClickListener(PhoneUpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isValidPhone(activity.phoneEdit.getText().toString())) {
            activity.toastBar.setText(R.string.error_phone_invalied);
            activity.toastBar.show();
        } else if (TextUtils.isEmpty(activity.authCodeEdit.getText().toString())) {
            activity.toastBar.setText(R.string.error_authcode_invalied);
            activity.toastBar.show();
        } else {
            UpdatePhoneRequest request = new UpdatePhoneRequest(activity.getApplicationContext());
            request.setUserId(UserPrefs.getInstance(activity.getApplicationContext()).getUserId());
            request.setPhone(activity.phoneEdit.getText().toString());
            request.setAuthCode(activity.authCodeEdit.getText().toString());
            // The phone text is passed to the callback as well, so the number later stored matches
            // the one sent in this request.
            request.request(new UpdatePhoneCallback(this, activity.phoneEdit.getText().toString()));
        }

    }

}
