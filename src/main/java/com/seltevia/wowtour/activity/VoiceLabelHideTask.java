/*
 * Stops the animation of the given label, which is passed as an Object and cast to VoiceLableView;
 * a null label is ignored.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.widget.VoiceLableView;

class VoiceLabelHideTask implements Runnable {
	private final Object label;
	final DiscribeActivity activity;
	
	VoiceLabelHideTask(DiscribeActivity activity, Object label) {
		this.activity = activity;
		this.label = label;
	}
	
	@Override
	public void run() {
		VoiceLableView lable = (VoiceLableView) label;
		if(lable != null) {
			lable.stopAnimation();
		}
	}
}
