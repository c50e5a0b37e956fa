/*
 * Confirms a friend by posting userId and friendId and returns the base parseResponse() result,
 * uncached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class FriendConfirmRequest extends BaseRequest {
	private String userId;
	private String friendId;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/friend/confirm";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("friendId", friendId);
		// Both values are put as set; neither is checked here.
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		// Default mapping: 200 with valid JSON parses, bad JSON yields 129, and any other status
		// yields 128.
		return super.parseResponse(statusCode, response);
	}

	public FriendConfirmRequest(Context context) {
		super(context);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	/**
	 * Null skips caching entirely.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}
}
