/*
 * Resets a password from a phone number, an auth code and the new password, and returns the base
 * parseResponse() result. It is the only request in this package sent over HTTPS, and it is never
 * cached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class PasswordFindRequest extends BaseRequest {
	private String phone;
	private String authCode;
	private String newPassword;

	@Override
	protected String getUrl() {
		return "https://api.example:8443/app/user/password/find";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("phone", phone);
		requestParams.put("authCode", authCode);
		requestParams.put("newPassword", newPassword);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return super.parseResponse(statusCode, response);
	}

	public PasswordFindRequest(Context context) {
		super(context);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	/**
	 * Null means the reply is never written to the file cache, nor read back on failure.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}
}
