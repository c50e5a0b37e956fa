/*
 * Save handler on the password screen: it builds a PasswordResetRequest with the stored user id
 * and both passwords and sends it; PasswordUpdateCallback handles the reply.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.request.PasswordResetRequest;
import com.seltevia.wowtour.util.UserPrefs;

class PasswordSaveClickListener implements View.OnClickListener {
    final PasswordUpdateActivity activity;

    PasswordSaveClickListener(PasswordUpdateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        PasswordResetRequest request = new PasswordResetRequest(activity);
        request.setUserId(UserPrefs.getInstance(null).getUserId());
        // Both passwords are trimmed, so leading and trailing spaces are not sent.
        request.setNewPassword(activity.newPasswordEdit.getText().toString().trim());
        request.setOldPassword(activity.oldPasswordEdit.getText().toString().trim());
        request.request(new PasswordUpdateCallback(this));
    }
}
