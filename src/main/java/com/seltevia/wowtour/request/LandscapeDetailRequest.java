/*
 * Fetches one landscape's detail for a user into a LandscapeResponse, caching it under an MD5 key
 * when http_cache_enable is on.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;
import com.seltevia.wowtour.util.AppProperties;
import com.seltevia.wowtour.util.CommonUtils;

import org.json.JSONException;

public class LandscapeDetailRequest extends BaseRequest {
	private String userId;
	private String landscapeId;
	private int pageNo = 0;
	/**
	 * Neither page field has a setter, so every call asks for page 0 with 10 items.
	 */
	private int pageSize = 10;
	private Context appContext;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/landscape/detail";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("landscapeId", landscapeId);
		requestParams.put("pageNo", String.valueOf(pageNo));
		requestParams.put("pageSize", String.valueOf(pageSize));
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return parseLandscapeDetailResponse(statusCode, response);
	}

	public LandscapeDetailRequest(Context context) {
		super(context);
		this.appContext = context;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setLandscapeId(String landscapeId) {
		this.landscapeId = landscapeId;
	}

	/**
	 * The key hashes the endpoint plus getParams() (userId, landscapeId, pageNo 0 and pageSize
	 * 10), so each user and landscape pair gets its own entry. The per-call lastTime is excluded,
	 * which keeps the key stable across repeats. Returning null when the property is off disables
	 * both cache writes and fallback reads.
	 */
	@Override
	protected String getCacheKey() {
		if (AppProperties.getInstance(appContext)
				.getBoolean("http_cache_enable")) {
			return CommonUtils.md5(getUrl() + "?" + getParams().toString());
		}
		return null;
	}

	/**
	 * Status 200 with valid JSON yields a parsed LandscapeResponse. Bad JSON falls back to 129
	 * with the invalid-data string, and any other status falls back to 128 with the network-error
	 * string.
	 */
	protected LandscapeResponse parseLandscapeDetailResponse(int statusCode, String result) {
		LandscapeResponse response = null;
		if (200 == statusCode) {
			try {
				response = new LandscapeResponse(result);

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new LandscapeResponse(
							129,
							appContext.getString(R.string.error_data_invalid));
				}
			}

		} else {
			response = new LandscapeResponse(128,
					appContext.getString(R.string.error_net));
		}
		return response;
	}
}
