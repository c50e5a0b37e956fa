/*
 * Updates a user's gender by posting userId and gender as strings; the reply goes through the base
 * parseResponse() and is never cached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class GenderUpdateRequest extends BaseRequest {
	private String userId;
	private String gender;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/user/gender/update";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		// The gender string is sent as given; no allowed values are checked here.
		requestParams.put("gender", gender);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return super.parseResponse(statusCode, response);
	}

	public GenderUpdateRequest(Context context) {
		super(context);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Null disables both the cache write and the failure fallback.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}
}
