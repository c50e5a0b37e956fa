/*
 * Searches for users by keyword on behalf of userId and returns the matches as a
 * FriendListResponse. getParams combines both values with a fixed page. getCacheKey returns null,
 * so searches get no key, and parseBody maps status and body to a response.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.FriendListResponse;

import org.json.JSONException;

public class SearchFriendRequest extends BaseRequest {

	private String userId;
	private String keyword;

	private Context context;
	
	public SearchFriendRequest(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected ApiResponse handleResponse(int code, String body) {
		return parseBody(code, body);
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * A 200 reply is parsed from the body, and a JSONException falls back to 129 with
	 * error_data_invalid. Any other status, e.g. 500, becomes 128 with error_net.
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
		return "http://api.example:8080/wowtour/friend/search";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams("userId",userId);
		params.put("keyword", keyword);
		// pageNo 0 and pageSize 100 are fixed, so every search asks for the same first page
		// whatever the keyword.
		params.put("pageNo", "0");
		params.put("pageSize", "100");
		return params;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
