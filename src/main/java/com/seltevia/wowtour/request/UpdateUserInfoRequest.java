/*
 * Sends a user's editable profile in one request. setUserId picks the account, and setUserInfo
 * supplies a UserProfile whose nickname, gender, birthday, signature and region getParams copies
 * into the params. BaseRequest.parseResponse reads the reply, with no cache key.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.model.UserProfile;
import com.seltevia.wowtour.response.ApiResponse;

public class UpdateUserInfoRequest extends BaseRequest {

	private String userId;
	/**
	 * Starts as an empty UserProfile so getParams can call its getters even if setUserInfo is
	 * never called.
	 */
	private UserProfile userInfo = new UserProfile();

	public UpdateUserInfoRequest(Context context) {
		super(context);
	}
	
	@Override
	protected ApiResponse handleResponse(int code, String body) {
		return super.parseResponse(code, body);
	}
	
	public void setUserInfo(UserProfile userInfo) {
		this.userInfo = userInfo;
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
		return "http://api.example:8080/wowtour/user/info/update";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("nickName", userInfo.getNickName());
		params.put("gender", userInfo.getGender());
		// birthday is sent as its String.valueOf text.
		params.put("birthday", String.valueOf(userInfo.getBirthday()));
		params.put("signature", userInfo.getSignature());
		params.put("region", userInfo.getRegion());
		
		return params;
	}
}
