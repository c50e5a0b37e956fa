// Stand-in for the Weibo SDK's shared image; the bitmap (possibly null) is not kept.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    public void setImageObject(Bitmap bitmap) {
    }
}
