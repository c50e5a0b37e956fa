/*
 * Receives WeChat SDK callbacks. Each incoming intent, whether at creation or redelivered, goes to
 * handleIntent, which calls back onReq or onResp. A successful authorization response is
 * rebroadcast inside the app with its code, and the activity closes on denial, cancel or success.
 */
package com.seltevia.wowtour.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		this.wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent pointing at the latest delivery.
		setIntent(intent);
		this.wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		}
	}

	/** 获得结果后的处理 */
	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			if (resp instanceof SendAuth.Resp) { // 广播授权码
				Log.i("", resp.toString());
				SendAuth.Resp resp2 = (SendAuth.Resp) resp;
				Intent intent = new Intent();
				intent.setAction("weixin_auth_success");
				// setPackage limits the broadcast to receivers in this app, which read the
				// authorization code from the code extra.
				intent.setPackage(getPackageName());
				intent.putExtra("code", resp2.code);
				this.sendBroadcast(intent);
			}
			finish();
			break;
		// Any other error code leaves the activity open.
		default:
			break;
		}
	}
}
