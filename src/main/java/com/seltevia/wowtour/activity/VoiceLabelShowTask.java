/*
 * Starts the animation of the given label, cast from Object to VoiceLableView; a null label is
 * skipped, and any other type throws ClassCastException.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.widget.VoiceLableView;

class VoiceLabelShowTask implements Runnable {
	private final Object label;
	final DiscribeActivity activity;
	
	VoiceLabelShowTask(DiscribeActivity activity, Object label) {
		this.activity = activity;
		this.label = label;
	}
	
	@Override
	public void run() {
		VoiceLableView lable = (VoiceLableView) label;
		if(lable != null) {
			lable.startAnimation();
		}
	}
}
