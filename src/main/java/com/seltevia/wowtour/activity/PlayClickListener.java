/*
 * Click handler that plays the describe screen's temporary recording through VoiceController,
 * reading tempPath at click time.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.util.VoiceController;

class PlayClickListener implements View.OnClickListener {
	final DiscribeActivity activity;

	PlayClickListener(DiscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		VoiceController.play(activity.tempPath, activity, v);
	}
	
}
