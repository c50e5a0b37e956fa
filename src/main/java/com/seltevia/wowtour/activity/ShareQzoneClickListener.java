/*
 * Dialog button handler that shares the latest published item to Qzone through the activity's
 * tencent object. The Bundle holds req_type 1, a title made of the nickname, App.publishedName and
 * a share link built from App.publishedId, that same link as targetUrl, App.publishedPicture as
 * the only image URL and cflag 1. No result listener is passed.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

class ShareQzoneClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ShareQzoneClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        String summary = App.userProfile.getNickName() + " 用我在创建了 " + App.publishedName + ", 使用“我在”APP体验更多精彩，链接地址：" + "http://app.example:8080/share/index.html?id=" + App.publishedId;
        params.putString("title", summary);
        String url = "http://app.example:8080/share/index.html?id=" + App.publishedId;
        params.putString("targetUrl", url);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(App.publishedPicture);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        activity.tencent.shareToQzone(activity, params, null);
    }
}
