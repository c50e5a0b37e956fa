/*
 * Routes taps in the detail screen's popup menu, by view id, to DetailActivity actions, and
 * dismisses the popup for each handled id. Favorite and copy run before the dismiss, shares after
 * it. Report opens ReportActivity for the current item. Delete asks for confirmation in an
 * AlertDialog whose positive button goes to DeleteScenicConfirmListener. Ids not listed do nothing
 * and leave the popup open.
 */
package com.seltevia.wowtour.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;

class DetailMenuClickListener implements View.OnClickListener {

    final DetailActivity activity;
    private final PopupWindow popup;

    DetailMenuClickListener(DetailActivity detailActivity, PopupWindow popupWindow) {
        activity = detailActivity;
        popup = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faverter:
                activity.toggleFavorite();
                popup.dismiss();
                break;
            case R.id.share_wz:
                activity.copyLandscape();
                popup.dismiss();
                break;
            case R.id.share_qq:
                popup.dismiss();
                activity.shareToQzone();
                break;
            case R.id.share_weibo:
                popup.dismiss();
                activity.shareToWeibo();
                break;
            case R.id.share_weixin:
                popup.dismiss();
                activity.shareToWeixin();
                break;
            case R.id.cancel:
                popup.dismiss();
                break;
            case R.id.report:
                // The current item's id goes under "id", with the "action" string passed exactly
                // as written.
                Intent intent = new Intent(activity, ReportActivity.class);
                intent.putExtra("action", "lancscape");
                intent.putExtra("id", activity.currentItem().getId());
                activity.startActivity(intent);
                popup.dismiss();
                break;
            case R.id.delete:
                // Nothing is deleted in this branch; deletion runs only on "是", while "否" has a
                // null listener and just closes the dialog.
                popup.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("确认");
                builder.setMessage("删除景 " + activity.currentItem().getCover() + " ?");
                builder.setNegativeButton("否", null);
                builder.setPositiveButton("是", new DeleteScenicConfirmListener(this));
                builder.create().show();
                break;
        }
    }
}
