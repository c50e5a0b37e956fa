/*
 * Removes one friend from a user's list. setUserId and setFriendId fill the two fields that
 * getParams sends. The reply goes through BaseRequest.parseResponse, and getCacheKey returns null.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class DeleteFriendRequest extends BaseRequest {

	private String userId;
	private String friendId;

	public DeleteFriendRequest(Context context) {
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
		return "http://api.example:8080/wowtour/friend/del";
	}

	@Override
	protected RequestParams getParams() {
		// Both ids are put as given and neither is checked here, so callers must set them before
		// the request is built.
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("friendId", friendId);

		return params;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
}
