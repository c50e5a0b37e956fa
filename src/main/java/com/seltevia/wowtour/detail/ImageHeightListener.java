package com.seltevia.wowtour.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Resizes the picture view to the loaded image's aspect ratio. The view's layout params must be
 * RelativeLayout.LayoutParams.
 */
class ImageHeightListener implements ImageLoadingListener {

    final VoiceDetailFragment fragment;

    ImageHeightListener(VoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage == null || view == null || view.getMeasuredWidth() == 0) {
            return;
        }
        // scale the view height to the image's aspect ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Multiplying before dividing keeps integer precision. An 800×600 image in a 1080 px wide
        // view gives 600 × 1080 / 800 = 810. A view not yet measured (width 0) keeps the layout's
        // height.
        params.height = loadedImage.getHeight() * view.getMeasuredWidth() / loadedImage.getWidth();
        view.setLayoutParams(params);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
