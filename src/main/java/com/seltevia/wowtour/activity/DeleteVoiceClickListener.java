/*
 * Asks the user to confirm deleting the recorded voice; only the positive button acts, through
 * DeleteVoiceConfirmListener, while the negative button just dismisses the dialog.
 */
package com.seltevia.wowtour.activity;

import android.app.AlertDialog;
import android.view.View;

class DeleteVoiceClickListener implements View.OnClickListener {
	final DiscribeActivity activity;
	
	DeleteVoiceClickListener(DiscribeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		builder.setMessage("是否删除留声？")
		.setPositiveButton("是", new DeleteVoiceConfirmListener(this))
		.setNegativeButton("否", null)
		.create().show();
	}
}
