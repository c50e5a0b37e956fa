/*
 * Drives ImageViewActivity through an image load. Loading is shown when the load starts. On
 * completion the bitmap is stored, displayed with pinch zoom and the save button revealed. A
 * failure closes the screen, and a cancellation only hides loading.
 */
package com.seltevia.wowtour.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImageLoadListener implements ImageLoadingListener {
	final ImageViewActivity activity;
	
	ImageLoadListener(ImageViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		activity.hideLoading();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		activity.hideLoading();
		// The bitmap is kept on the activity because ImageSaveTask later writes it out and locks
		// on it.
		activity.bitmap = bitmap;
		activity.imageView.setImageBitmap(bitmap);
		activity.attacher = new PhotoViewAttacher(activity.imageView);
		
		activity.attacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Zoom runs from 1x to 10x, with 2x as the middle step.
		activity.attacher.setMidScale(2f);
		activity.attacher.setMinScale(1f);
		activity.attacher.setMaxScale(10f);
		
		activity.saveButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.hideLoading();
		Toast.makeText(activity, "加载图片失败", Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.showLoading("加载中");
	}

}
