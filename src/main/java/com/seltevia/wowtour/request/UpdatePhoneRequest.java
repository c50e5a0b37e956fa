/*
 * Changes a user's phone number together with an auth code. setUserId, setPhone and setAuthCode
 * fill fields that getParams sends in one call. The reply is handled by BaseRequest.parseResponse,
 * and no cache key is returned.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class UpdatePhoneRequest extends BaseRequest {

	private String userId;
	private String phone;
	private String authCode;
	
	public UpdatePhoneRequest(Context context) {
		super(context);
	}

	@Override
	protected ApiResponse handleResponse(int code, String body) {
		return super.parseResponse(code, body);
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	protected String getUrl() {
		return "https://api.example:8443/wowtour/user/phone/update";
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	@Override
	protected RequestParams getParams() {
		// The auth code travels with the new phone number in the same params, so both must be set
		// before the request is built.
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("phone", phone);
		params.put("authCode", authCode);
		
		return params;
	}

}
