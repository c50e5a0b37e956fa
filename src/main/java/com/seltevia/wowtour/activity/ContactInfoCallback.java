/*
 * Receives the user-info reply for ContactActivity. When the status is 0, it stores the user in
 * activity.person and fills the profile views from it. Any other status leaves activity.person and
 * every view unchanged. The relation button is set up from getMonth() only when the viewed user's
 * getTitle() differs from the logged-in user id in UserPrefs.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UserInfoResponse;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.util.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;

class ContactInfoCallback implements ResponseCallback {
    final ContactActivity activity;

    ContactInfoCallback(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        // The cast assumes the request was made for a UserInfoResponse; any other response type
        // throws ClassCastException.
        UserInfoResponse response = (UserInfoResponse) apiResponse;
        bindContactInfo(response);
    }

    public void bindContactInfo(UserInfoResponse userInfoResponse) {
        if (userInfoResponse.getStatus() == 0) {
            activity.person = userInfoResponse.getUserInfo();
            ImageLoader.getInstance().displayImage(activity.person.getCategory(),
                    activity.avatarView, App.imageOptions);
            activity.nickNameView.setText(activity.person.getSubtitle());
            // Only the exact string "male" shows 男; every other value shows 女, including unknown
            // values. A null remark throws NullPointerException.
            if (activity.person.getRemark().equals("male")) {
                activity.sexView.setText("男");
            } else {
                activity.sexView.setText("女");
            }
            // For example, a total of 3 shows "3级".
            activity.levelView.setText(activity.person.getTotal() + "级");
            activity.signatureView.setText(activity.person.getRegion());
            // The visited count goes through FormatUtils.formatCount with the application context
            // before it is wrapped in the text.
            activity.totalVisitedView.setText("去过"
                    + FormatUtils.formatCount(activity.getApplicationContext(),
                    activity.person.getToday()) + "个景点");
            // The week value is shown as is, so 120 becomes "留声总时长120秒".
            activity.totalTimeView.setText("留声总时长"
                    + activity.person.getWeek() + "秒");

            // the relation button is only shown for other users
            if (!UserPrefs.getInstance(activity.getApplicationContext()).getUserId()
                    .equals(activity.person.getTitle())) {
                // Relation codes work as follows. 1 offers 删除好友, 2 offers 加为好友 and 3 shows
                // 通过验证. 4 shows a disabled 待验证. Any other code hides it. On one's own profile
                // this block is skipped, so the button keeps its previous state.
                switch (activity.person.getMonth()) {
                    case 1:
                        activity.operateButton
                                .setBackgroundResource(R.drawable.selector_red_buttom);
                        activity.operateButton.setText("删除好友");
                        activity.operateButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        activity.operateButton
                                .setBackgroundResource(R.drawable.selector_blue_buttom);
                        activity.operateButton.setText("加为好友");
                        activity.operateButton.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        activity.operateButton
                                .setBackgroundResource(R.drawable.selector_blue_buttom);
                        activity.operateButton.setText("通过验证");
                        activity.operateButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        activity.operateButton
                                .setBackgroundResource(R.drawable.selector_grey_buttom);
                        activity.operateButton.setText("待验证");
                        // No case in this switch sets the button enabled again, so it stays
                        // disabled if a later rebind picks another code on this activity.
                        activity.operateButton.setEnabled(false);
                        activity.operateButton.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // GONE hides the button and also removes it from the layout, so it takes
                        // no space.
                        activity.operateButton.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }
}
