/*
 * Receives the result of loading the third-party avatar for OpenIdLoginCallback's activity. On
 * success it writes the bitmap as a JPEG into the external cache directory and uploads that file
 * with UpdateAvatarRequest, and AvatarUploadCallback finishes the flow. A load failure or a write
 * error instead hides loading, opens NickNameUpdateActivity with action fromRegist and finishes
 * the current activity.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.seltevia.wowtour.request.UpdateAvatarRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AvatarLoadListener implements ImageLoadingListener {

    final OpenIdLoginCallback callback;

    AvatarLoadListener(OpenIdLoginCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Cancellation only hides the loading indicator and does not move on to another screen.
     */
    @Override
    public void onLoadingCancelled(String imageUrl, View view) {
        callback.activity.hideLoading();
    }

    @Override
    public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
        try {
            // The file is named from the current time in milliseconds, so saves in different
            // milliseconds get different names.
            File file = new File(callback.activity.getExternalCacheDir(),
                    System.currentTimeMillis() + ".jpg");
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the JPEG maximum. The stream is flushed and closed before the file is
            // handed to the upload request.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            UpdateAvatarRequest request = new UpdateAvatarRequest(callback.activity);
            request.setUserId(UserPrefs.getInstance(callback.activity).getUserId());
            request.setAvatar(file);
            request.request(new AvatarUploadCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            callback.activity.hideLoading();
            Intent intent = new Intent(callback.activity, NickNameUpdateActivity.class);
            intent.putExtra("action", "fromRegist");
            callback.activity.startActivity(intent);
            callback.activity.finish();
        }
    }

    @Override
    public void onLoadingFailed(String imageUrl, View view, FailReason failReason) {
        callback.activity.hideLoading();
        Intent intent = new Intent(callback.activity, NickNameUpdateActivity.class);
        intent.putExtra("action", "fromRegist");
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }

    @Override
    public void onLoadingStarted(String imageUrl, View view) {

    }

}
