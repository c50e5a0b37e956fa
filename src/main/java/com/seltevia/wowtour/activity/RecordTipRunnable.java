/*
 * Reads recordLayout when run, not when constructed, so showTip gets whatever view the activity
 * holds at that moment.
 */
package com.seltevia.wowtour.activity;

/**
 * When run, shows the activity's record tip at recordLayout.
 */
class RecordTipRunnable implements Runnable {
	final DetailActivity activity;

	RecordTipRunnable(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showTip(activity.recordLayout);
	}
	
}
