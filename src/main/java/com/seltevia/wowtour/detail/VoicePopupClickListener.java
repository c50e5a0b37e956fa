/*
 * Handles the four buttons of the voice popup. Each branch first dismisses the popup, then either
 * stops there, asks to confirm a delete, opens ReportActivity or opens the tag popup. A click from
 * a view with any other id does nothing and leaves the popup open.
 */
package com.seltevia.wowtour.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.ReportActivity;
import com.seltevia.wowtour.model.Scenery;

class VoicePopupClickListener implements OnClickListener {

    final VoiceDetailFragment fragment;
        private final PopupWindow popup;

        private final Scenery voiceItem;

        VoicePopupClickListener(VoiceDetailFragment fragment, PopupWindow popup, Scenery voiceScenery) {
            this.fragment = fragment;
            this.popup = popup;
            this.voiceItem = voiceScenery;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    popup.dismiss();
                    break;
                case R.id.delete:
                    popup.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    builder.setTitle("确认");
                    builder.setMessage("是否删除留声？");
                    builder.setNegativeButton("否", null);
                    // The delete itself happens only on the positive button, in
                    // DeleteConfirmListener; the negative button just closes the dialog.
                    builder.setPositiveButton("是", new DeleteConfirmListener(this, voiceItem));
                    builder.create().show();
                    break;
                case R.id.report:
                    popup.dismiss();
                    Intent reportIntent = new Intent(fragment.getActivity(), ReportActivity.class);
                    reportIntent.putExtra("action", "voice");
                    // The report is keyed by the item's getImage() value with action "voice".
                    // Delete and tag requests send that same id.
                    reportIntent.putExtra("id", voiceItem.getImage());
                    fragment.startActivity(reportIntent);
                    break;
                case R.id.change_tag:
                    popup.dismiss();
                    fragment.showTagPopup(voiceItem);
                    break;
            }
        }
    }
