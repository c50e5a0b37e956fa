package com.seltevia.wowtour.activity;

/**
 * When run, shows the activity's record tip at recordLayout.
 */
class DialogRunnable implements Runnable {
	final DetailActivity activity;

	DialogRunnable(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showTip(activity.recordLayout);
	}
	
}
