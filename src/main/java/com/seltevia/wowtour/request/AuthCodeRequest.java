/*
 * Asks the server for an auth code for one phone number. setPhone stores the number and getParams
 * sends it as the only field. BaseRequest.parseResponse handles the reply, and getCacheKey returns
 * null, so no key is supplied.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class AuthCodeRequest extends BaseRequest {

	private String phone;

	public AuthCodeRequest(Context context) {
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

	public void setPhone(String phone) {
		this.phone = phone;
	}	

	@Override
	protected String getUrl() {
		return "https://api.example:8443/wowtour/user/authCode/get";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("phone", phone);

		return params;
	}
}
