/*
 * Builds a WeChat timeline share for the landscape recorded in App's published fields and sends it
 * through MainActivity's wxApi. A webpage object carries the link. The message gets a title, a
 * description and a 150×150 thumbnail decoded from the published picture file. The request gets
 * the timeline scene and a time-based transaction id. App.publishedId, publishedName and
 * publishedPicture must be filled before this runs.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * Shares the last published landscape to the WeChat timeline.
 */
class MomentsShareClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	MomentsShareClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		WXWebpageObject webpage = new WXWebpageObject();
		// The share link carries App.publishedId, which LandscapeSubmitCallback sets to the
		// landscape id.
		webpage.webpageUrl = "http://share-host.example:8080/share/index.html?id=" + App.publishedId;
		
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webpage;
		// Title and description use the same text, built from App.publishedName.
		msg.title = App.userProfile.getNickName() + " 用我在创建了 " + App.publishedName + ", 使用“我在”APP体验更多精彩";
		msg.description = App.userProfile.getNickName() + " 用我在创建了 " + App.publishedName + ", 使用“我在”APP体验更多精彩";

		// App.publishedPicture holds the published picture path. The thumbnail is scaled to 150×150.
		Bitmap thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(App.publishedPicture), 150, 150, true);
		
		msg.setThumbImage(thumb);
		// Recycled only after setThumbImage has used the bitmap. Reversing these two calls would
		// pass a recycled bitmap.
		thumb.recycle();

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The timeline scene posts to the user's feed rather than to a single chat.
		req.scene   = SendMessageToWX.Req.WXSceneTimeline;
		req.message = msg;
		// Uses the current time as the transaction id, so each request gets a distinct id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		
		activity.wxApi.sendReq(req);
	}

}
