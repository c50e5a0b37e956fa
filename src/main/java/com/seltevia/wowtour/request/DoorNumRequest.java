/*
 * Fetches data for the set userId and parses the reply into a DoorNumResponse rather than the base
 * ApiResponse; the result is never cached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.DoorNumResponse;

import org.json.JSONException;

public class DoorNumRequest extends BaseRequest {
	private String userId;
	/**
	 * The same Context given to super, kept for loading error strings while parsing.
	 */
	private Context appContext;

	public DoorNumRequest(Context context) {
		super(context);
		this.appContext = context;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Status 200 with valid JSON builds a DoorNumResponse. A JSONException leaves it null, so the
	 * finally block substitutes code 129 with the invalid-data text, and any other status yields
	 * 128 with the network-error text.
	 */
	protected DoorNumResponse parseDoorNumResponse(int statusCode, String result) {
		DoorNumResponse response = null;
		if (200 == statusCode) {
			try {
				response = new DoorNumResponse(result);

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new DoorNumResponse(
							129,
							appContext.getString(R.string.error_data_invalid));
				}
			}

		} else {
			response = new DoorNumResponse(128,
					appContext.getString(R.string.error_net));
		}
		return response;
	}
	
	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/landscape/doorNum/get";
	}

	@Override
	protected RequestParams getParams() {
		return new RequestParams("userId", userId);
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return parseDoorNumResponse(statusCode, response);
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

}
