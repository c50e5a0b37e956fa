/*
 * Image loading listener for the feed picture: once a bitmap arrives it resizes the target view so
 * its height follows the bitmap's proportions at the view's current width, and it ignores start,
 * failure and cancellation.
 */
package com.seltevia.wowtour.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FeedListImageListener implements ImageLoadingListener {

	final FeedListAdapter adapter;

	FeedListImageListener(FeedListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// With no bitmap or view there is nothing to size against, so the row keeps its current
		// height.
		if (loadedImage == null || view == null) {

		} else if (view.getMeasuredWidth() > 0) {
			// Scale the view height to the image's aspect ratio
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view
					.getLayoutParams();
			// Integer arithmetic: a 400x300 image in a view measured 800 wide gets a height of 300
			// * 800 / 400 = 600. The view must sit inside a RelativeLayout; an unmeasured one keeps its height.
			lp.height = loadedImage.getHeight() * view.getMeasuredWidth()
					/ loadedImage.getWidth();
			// Setting the params again is what requests a new layout pass with the new height.
			view.setLayoutParams(lp);
		}

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
