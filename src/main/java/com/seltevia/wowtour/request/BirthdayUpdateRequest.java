/*
 * Posts a birthday update for the set userId and parses the reply with the base parseResponse();
 * it is never cached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class BirthdayUpdateRequest extends BaseRequest {
	private long birthday;
	private String userId;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/user/birthday/update";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		// The long is sent as its decimal string, so an unset birthday goes out as "0".
		requestParams.put("birthday", String.valueOf(birthday));
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return super.parseResponse(statusCode, response);
	}

	public BirthdayUpdateRequest(Context context) {
		super(context);
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Null means ResponseHandler neither writes nor falls back to cached data.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}

}
