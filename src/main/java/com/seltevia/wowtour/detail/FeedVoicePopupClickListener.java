/*
 * Routes taps from the voice action sheet built by FeedsFragment.showVoicePopup: cancel closes it,
 * delete asks for confirmation before FeedVoiceDeleteListener acts, report opens ReportActivity
 * for the voice, and change tag opens the tag popup through the fragment.
 */
package com.seltevia.wowtour.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.ReportActivity;
import com.seltevia.wowtour.model.Itinerary;

/**
 * Handles the feed's voice action sheet. Each button closes the popup first; other ids do nothing.
 */
class FeedVoicePopupClickListener implements View.OnClickListener {
	final FeedsFragment fragment;

	private final PopupWindow popup;

	private final Itinerary item;

	FeedVoicePopupClickListener(FeedsFragment fragment, PopupWindow popup, Itinerary item) {
		this.fragment = fragment;
		this.popup = popup;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
				popup.dismiss();
				break;
			case R.id.delete:
				// The sheet closes before the dialog opens, so answering no leaves nothing on
				// screen; the negative button has no listener and only dismisses.
				popup.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
				builder.setTitle("确认");
				builder.setMessage("是否删除留声？");
				builder.setNegativeButton("否", null);
				builder.setPositiveButton("是", new FeedVoiceDeleteListener(this, item));
				builder.create().show();
				break;
			case R.id.report:
				popup.dismiss();
				Intent reportIntent = new Intent(fragment.getActivity(), ReportActivity.class);
				reportIntent.putExtra("action", "voice");
				// getImage() is the voice id.
				reportIntent.putExtra("id", item.getSpot().getImage());
				fragment.startActivity(reportIntent);
				break;
			case R.id.change_tag:
				// Closed first so the two full-screen popups never show at once.
				popup.dismiss();
				fragment.showTagPopup(item);
				break;
		}
	}
}
