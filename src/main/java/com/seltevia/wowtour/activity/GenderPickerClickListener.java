/*
 * Handles taps in the gender popup: cancel closes it, male or female updates the label, sends the
 * choice, then closes.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;

class GenderPickerClickListener implements View.OnClickListener {
	
	final UserInfoActivity activity;

	private final PopupWindow popup;

	GenderPickerClickListener(UserInfoActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			popup.dismiss();
			break;
		case R.id.male:
			// The label shows a display string while updateSex receives "male" or "female"; the
			// label changes before the update is sent.
			activity.sexView.setText("男");
			activity.updateSex("male");
			popup.dismiss();
			break;
		case R.id.female:
			activity.sexView.setText("女");
			activity.updateSex("female");
			popup.dismiss();
			break;
		default:
			break;
		}
	}
	
}
