// Stand-in for the WeChat SDK's shared message; the thumbnail is not kept (the app recycles it at once).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public void setThumbImage(Bitmap thumb) {
    }
}
