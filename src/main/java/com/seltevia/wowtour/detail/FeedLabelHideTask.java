package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.widget.VoiceLableView;

/**
 * Runs on the UI thread. label must be a VoiceLableView or null; null is ignored.
 */
class FeedLabelHideTask implements Runnable {

	final FeedsFragment fragment;

	private final Object label;

	FeedLabelHideTask(FeedsFragment fragment, Object label) {
		this.fragment = fragment;
		this.label = label;
	}

	@Override
	public void run() {
		VoiceLableView voiceLabel = (VoiceLableView) label;
		if (voiceLabel != null) {
			voiceLabel.stopAnimation();
		}
	}
}
