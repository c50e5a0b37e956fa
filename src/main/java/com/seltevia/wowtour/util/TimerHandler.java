/*
 * Handles each per-second tick on the thread that created the handler: shows the elapsed time as
 * mm:ss and stops recording once 60 seconds are reached.
 */
package com.seltevia.wowtour.util;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

class TimerHandler extends Handler {
	final VoiceRecordDialog owner;
	
	TimerHandler(VoiceRecordDialog o) {
		owner = o;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// e.g. 75 seconds becomes 75,000 ms from the epoch, which formats as 01:15 in UTC.
		Date date = new Date(owner.elapsedSeconds * 1000);
		owner.timeText.setText(owner.timeFormat.format(date));
		
		if (owner.elapsedSeconds >= 60) {
			owner.stopRecording();
		}
	}
}
