/*
 * Receives MediaRecorder info events for VoiceController's recorder and does nothing with them.
 */
package com.seltevia.wowtour.util;

import android.media.MediaRecorder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
	
	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {

	}
}
