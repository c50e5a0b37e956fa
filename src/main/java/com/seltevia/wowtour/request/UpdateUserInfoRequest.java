package com.seltevia.wowtour.request;

import android.content.Context;

import com.a.a.a.ad;
import com.seltevia.wowtour.model.UserProfile;
import com.seltevia.wowtour.response.ApiResponse;

public class UpdateUserInfoRequest extends BaseRequest {

	private String userId;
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
	protected ad getParams() {
		ad params = new ad();
		params.a("userId", userId);
		params.a("nickName", userInfo.getNickName());
		params.a("gender", userInfo.getGender());
		params.a("birthday", String.valueOf(userInfo.getBirthday()));
		params.a("signature", userInfo.getSignature());
		params.a("region", userInfo.getRegion());
		
		return params;
	}
}
