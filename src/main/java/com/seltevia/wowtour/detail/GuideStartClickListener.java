/*
 * Handles the guide page's start button. It records the version code through AppPrefs, then opens
 * MainActivity if a user id is stored and PhoneLoginActivity otherwise. Finally it finishes the
 * hosting activity, so Back does not return to the guide.
 */
package com.seltevia.wowtour.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seltevia.wowtour.activity.MainActivity;
import com.seltevia.wowtour.activity.PhoneLoginActivity;
import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.UserPrefs;

class GuideStartClickListener implements View.OnClickListener {
    final GuideFragment guideFragment;

    GuideStartClickListener(GuideFragment guideFragment) {
        super();
        this.guideFragment = guideFragment;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.getInstance(guideFragment.getActivity()).saveVersionCode();
        // TextUtils.isEmpty treats both null and "" as no stored user.
        if (!TextUtils.isEmpty(UserPrefs.getInstance(guideFragment.getActivity()).getUserId())) {

            guideFragment.startActivity(new Intent(guideFragment.getActivity(), MainActivity.class));
        } else {
            guideFragment.startActivity(new Intent(guideFragment.getActivity(), PhoneLoginActivity.class));
        }
        guideFragment.getActivity().finish();
    }
}
