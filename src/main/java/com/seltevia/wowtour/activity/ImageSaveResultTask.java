package com.seltevia.wowtour.activity;

import android.widget.Toast;

/**
 * Hides the loading indicator and reports the save outcome from saveResult.
 */
class ImageSaveResultTask implements Runnable {
	final ImageSaveTask task;
	
	ImageSaveResultTask(ImageSaveTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.activity.hideLoading();
		// Any non-zero code counts as a failure.
		if(task.activity.saveResult != 0) {
			Toast.makeText(task.activity, "保存失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(task.activity, "保存成功", Toast.LENGTH_SHORT).show();
		}
	}
}
