/*
 * Handles the password change reply for the activity of PasswordSaveClickListener. Status 0 stores
 * the returned XUserId, toasts that the password was changed and finishes. Any other status shows
 * the server message, empties both password fields and focuses the old-password field for another
 * try.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.PasswordUpdateResponse;
import com.seltevia.wowtour.util.UserPrefs;

class PasswordUpdateCallback implements ResponseCallback {
    final PasswordSaveClickListener owner;

    PasswordUpdateCallback(PasswordSaveClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(ApiResponse response) {
        handleResult((PasswordUpdateResponse) response);
    }

    public void handleResult(PasswordUpdateResponse response) {
        // Hides any earlier message first, whatever the outcome.
        owner.activity.toastBar.hide();
        switch (response.getStatus()) {
            case 0: {
                // The XUserId from the response replaces the stored value.
                UserPrefs.getInstance(owner.activity.getApplicationContext()).setXUserId(response.getXUserId());
                Toast.makeText(owner.activity, "密码已修改", Toast.LENGTH_SHORT).show();
                owner.activity.finish();
                break;
            }
            default: {
                owner.activity.toastBar.setText(response.getMessage());
                owner.activity.newPasswordEdit.setText("");
                owner.activity.oldPasswordEdit.setText("");
                owner.activity.oldPasswordEdit.requestFocus();
                owner.activity.toastBar.show();
                break;
            }
        }
    }
}
