/*
 * Image-loader callback that resizes the target view so its height keeps the loaded bitmap's
 * aspect ratio at the view's measured width. Only completion acts; start, failure and cancel leave
 * the layout as it was.
 */
package com.seltevia.wowtour.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageHeightAdjustListener implements ImageLoadingListener {
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && view != null && view.getMeasuredWidth() > 0) {
            // The cast requires the view to sit in a RelativeLayout; a view in any other parent
            // type would throw ClassCastException here.
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Integer math, multiply first: a 600-tall, 800-wide bitmap in a 1080-wide view gives
            // 600 × 1080 / 800 = 810. An unmeasured view (width 0) keeps the layout's height.
            imageLayoutParams.height = loadedImage.getHeight()
                    * view.getMeasuredWidth() / loadedImage.getWidth();
            // Reassigning the params makes the view lay itself out again with the new height.
            view.setLayoutParams(imageLayoutParams);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    ImageHeightAdjustListener(LandscapeAdapter adapter) {
        this.adapter = adapter;
    }

    final LandscapeAdapter adapter;
}
