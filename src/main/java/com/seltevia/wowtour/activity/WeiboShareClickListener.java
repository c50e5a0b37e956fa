/*
 * Dialog button handler that shares the latest published item to Weibo. It creates and registers a
 * share API for the app key. Only when the installed Weibo app supports the API at level 10351 or
 * higher does it send one multi-message, holding the nickname, App.publishedName and share-link
 * text plus the published picture.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

class WeiboShareClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    WeiboShareClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp();
        // When this check or the level check fails, nothing is sent and nothing is shown to the
        // user.
        if (weiboShareAPI.isWeiboAppSupportAPI()) {
            final int supportApiLevel = weiboShareAPI.getWeiboAppSupportAPI();
            if (supportApiLevel >= 10351) {
                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                String info = App.userProfile.getNickName() + " 用我在创建了 " + App.publishedName + ", 使用“我在”APP体验更多精彩，链接地址：" + "http://app.example:8080/share/index.html?id=" + App.publishedId;

                textObject.text = info;
                weiboMultiMessage.textObject = textObject;
                ImageObject imageObject = new ImageObject();
                // App.publishedPicture is read as a local file path here, while the Qzone share
                // passes it as an image URL.
                Bitmap bitmap = BitmapFactory.decodeFile(App.publishedPicture);
                imageObject.setImageObject(bitmap);
                weiboMultiMessage.imageObject = imageObject;
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                // The current time in milliseconds serves as the transaction id for this request.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMultiMessage;
                weiboShareAPI.sendRequest(request);
            }
        }
    }
}
