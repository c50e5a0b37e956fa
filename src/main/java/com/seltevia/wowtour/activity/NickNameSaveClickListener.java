package com.seltevia.wowtour.activity;

import android.text.TextUtils;
import android.view.View;

import com.seltevia.wowtour.request.NickNameUpdateRequest;
import com.seltevia.wowtour.util.UserPrefs;

class NickNameSaveClickListener implements View.OnClickListener {
    final NickNameUpdateActivity owner;

    NickNameSaveClickListener(NickNameUpdateActivity activity) {
        owner = activity;
    }


    @Override
    public void onClick(View v) {
        owner.toastBar.hide();
        // The length check runs on the trimmed text, the value the callback saves, and allows 1 to
        // 30 characters.
        if (!TextUtils.isEmpty(owner.nickNameEdit.getText().toString().trim()) && owner.nickNameEdit.getText().toString().trim().length() <= 30) {
            NickNameUpdateRequest request = new NickNameUpdateRequest(owner);
            request.setNickName(owner.nickNameEdit.getText().toString());
            // The user id comes from stored preferences.
            request.setUserId(UserPrefs.getInstance(owner.getApplicationContext()).getUserId());
            request.request(new NickNameUpdateCallback(this));
        } else {
            owner.toastBar.setText("请输入1-30个字符的昵称");
            owner.toastBar.show();
        }
    }
}
