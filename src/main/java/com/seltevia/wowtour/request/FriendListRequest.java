/*
 * Loads a user's whole friend list into a FriendListResponse. getParams sends only userId. When
 * caching is enabled, getCacheKey derives its key from the same URL and params. parseBody turns
 * the status and body into a response.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.FriendListResponse;
import com.seltevia.wowtour.util.AppProperties;
import com.seltevia.wowtour.util.CommonUtils;

import org.json.JSONException;

public class FriendListRequest extends BaseRequest {

	private String userId;

	private Context context;
	public FriendListRequest(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected ApiResponse handleResponse(int code,String body) {
		return parseBody(code, body);
	}

	@Override
	protected String getCacheKey() {
		// When http_cache_enable is on, the key input is getUrl, then "?", then the params text.
		// Two requests for the same userId therefore build the same input string, and different
		// users build different ones.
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
	 * Status 200 parses the body, a JSONException yields 129 with error_data_invalid, and any
	 * other status gives 128 with error_net.
	 */
	protected FriendListResponse parseBody(int code, String body) {
		FriendListResponse response = null;
		if (200 == code) {
			try {
				response = new FriendListResponse(body);
				if (null == response) {
					response = new FriendListResponse(129,context.getString(R.string.error_data_invalid));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (null == response) {
					response = new FriendListResponse(129,context.getString(R.string.error_data_invalid));
				}
			} finally {
				if (null == response) {
					response = new FriendListResponse(129,context.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new FriendListResponse(128,context.getString(R.string.error_net));
		}
		
		return response;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/friend/all";
	}

	@Override
	protected RequestParams getParams() {
		return new RequestParams("userId",userId);
	}
}
