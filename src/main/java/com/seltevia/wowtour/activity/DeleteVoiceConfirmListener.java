/*
 * Discards the recorded voice after confirmation by clearing the activity's tempPath and swapping
 * the voice panel back to the labels panel.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;
import android.view.View;

class DeleteVoiceConfirmListener implements DialogInterface.OnClickListener {
	private final DeleteVoiceClickListener parent;
	
	DeleteVoiceConfirmListener(DeleteVoiceClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With tempPath null, a later submit sends no voice fields.
		parent.activity.tempPath = null;
		parent.activity.labelsLayout.setVisibility(View.VISIBLE);
		parent.activity.voiceLayout.setVisibility(View.INVISIBLE);
	}
}
