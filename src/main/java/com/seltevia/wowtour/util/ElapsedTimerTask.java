/*
 * Runs on the Timer thread once a second, adding one to the owner's seconds and posting a message
 * so that its handler updates the display.
 */
package com.seltevia.wowtour.util;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask {

	final VoiceRecordDialog owner;
	
	ElapsedTimerTask(VoiceRecordDialog o) {
		owner = o;
	}
	
	@Override
	public void run() {
		owner.elapsedSeconds ++;
		owner.handler
				.sendEmptyMessage(0);
		
	}

}
