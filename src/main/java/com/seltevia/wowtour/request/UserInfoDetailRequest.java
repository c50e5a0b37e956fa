/*
 * Loads a user's profile details into a UserDetailResponse. getParams sends userId, and when
 * caching is on getCacheKey builds its key from the same URL and params. parseBody maps the HTTP
 * status and body to a response.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UserDetailResponse;
import com.seltevia.wowtour.util.AppProperties;
import com.seltevia.wowtour.util.CommonUtils;

import org.json.JSONException;

public class UserInfoDetailRequest extends BaseRequest {

	private String userId;
	private Context context;
	
	public UserInfoDetailRequest(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected ApiResponse handleResponse(int code,String body) {
		return parseBody(code, body);
	}

	@Override
	protected String getCacheKey() {
		// http_cache_enable is read on each call. When it is true the key input is getUrl, then
		// "?", then the params text, so the key changes with userId. When it is false, null is
		// returned.
		boolean enable = AppProperties.getInstance(context).getBoolean("http_cache_enable");
		if(enable) {
			return CommonUtils.md5(getUrl() + "?" + getParams().toString());
		} else {
			return null;
		}
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Status 200 parses the body, and a JSONException is printed and gives 129 with
	 * error_data_invalid. Any other status gives 128 with error_net.
	 */
	protected UserDetailResponse parseBody(int code, String body) {
		UserDetailResponse response = null;
		if (200 == code) {
			try {
				response = new UserDetailResponse(body);
				if (null == response) {
					response = new UserDetailResponse(129,context.getString(R.string.error_data_invalid));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (null == response) {
					response = new UserDetailResponse(129,context.getString(R.string.error_data_invalid));
				}
			} finally {
				if (null == response) {
					response = new UserDetailResponse(129,context.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new UserDetailResponse(128,context.getString(R.string.error_net));
		}
		
		return response;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/user/info/detail";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		
		return params;
	}
}
