/*
 * Handles the nickname update reply, reaching NickNameUpdateActivity through owner.owner. On
 * status 0 it saves the trimmed nickname to App.userProfile and UserPrefs, opens UserInfoActivity
 * (passing the action on) when the action is fromRegist, and finishes. Otherwise it shows the
 * server message in the toast bar.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.util.UserPrefs;

class NickNameUpdateCallback implements ResponseCallback {
    final NickNameSaveClickListener owner;

    NickNameUpdateCallback(NickNameSaveClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(ApiResponse response) {
        owner.owner.toastBar.hide();
        switch (response.getStatus()) {
            case 0: {
                App.userProfile.setNickName(owner.owner.nickNameEdit.getText().toString().trim());
                UserPrefs.getInstance(owner.owner.getApplicationContext()).setNickName(owner.owner.nickNameEdit.getText().toString().trim());
                // The null check comes first because the activity may have no action set.
                if (owner.owner.action != null && owner.owner.action.equals("fromRegist")) {
                    Intent intent = new Intent(owner.owner, UserInfoActivity.class);
                    intent.putExtra("action", owner.owner.action);
                    owner.owner.startActivity(intent);
                }
                owner.owner.finish();
                break;
            }

            default: {
                owner.owner.toastBar.setText(response.getMessage());
                owner.owner.toastBar.show();
                break;
            }
        }
    }
}
