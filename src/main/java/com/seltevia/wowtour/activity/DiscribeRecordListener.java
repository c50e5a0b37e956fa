/*
 * Recording callback for the describe screen: a finished recording is stored in the screen's
 * tempPath and voiceDuration fields, and the screen switches from the labels row to the voice row
 * showing the duration.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.util.VoiceRecordListener;

import java.io.File;

class DiscribeRecordListener implements VoiceRecordListener {
	final DiscribeActivity activity;

	DiscribeRecordListener(DiscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(View v) {

	}

	@Override
	public void onFinish(View v, String temp, int seconds) {
		// The previous temporary recording is deleted first, so each new take replaces the old
		// file instead of leaving it on disk.
		if (activity.tempPath != null) {
			new File(activity.tempPath).delete();
		}
		activity.tempPath = temp;
		activity.voiceDuration = seconds;
		activity.voiceLabelView.setVisibility(View.VISIBLE);
		activity.voiceLabelView.setDuration(seconds);
		// The voice tag marks the label as holding a recording.
		activity.voiceLabelView.setTag(activity.voiceTag);
		activity.labelsLayout.setVisibility(View.INVISIBLE);
		activity.voiceLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onTooShort(View v) {
		Toast.makeText(activity, "留声太短", Toast.LENGTH_SHORT).show();
	}
	
}
