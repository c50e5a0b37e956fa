/*
 * Click handler that calls ImageViewActivity.saveImage; the saving is done entirely by that
 * method.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

/**
 * Saves the shown image when clicked.
 */
class ImageSaveClickListener implements View.OnClickListener {
	final ImageViewActivity activity;
	
	ImageSaveClickListener(ImageViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.saveImage();
	}
	
}
