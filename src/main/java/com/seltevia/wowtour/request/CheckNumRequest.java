/*
 * Fetches data for the set userId and parses the reply into a NewCheckResponse rather than the
 * base ApiResponse; the result is never cached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.NewCheckResponse;

import org.json.JSONException;

public class CheckNumRequest extends BaseRequest {
	private String userId;
	/**
	 * The same Context passed to super, kept here for the error strings used by the parser.
	 */
	private Context appContext;

	public CheckNumRequest(Context context) {
		super(context);
		this.appContext = context;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Mirrors BaseRequest.parseResponse but builds a NewCheckResponse. Status 200 with valid JSON
	 * parses, a JSONException falls back to 129 with the invalid-data message, and any other
	 * status gives 128 with the network-error message.
	 */
	protected NewCheckResponse parseCheckNumResponse(int statusCode, String result) {
		NewCheckResponse response = null;
		if (200 == statusCode) {
			try {
				response = new NewCheckResponse(result);

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new NewCheckResponse(
							129,
							appContext.getString(R.string.error_data_invalid));
				}
			}

		} else {
			response = new NewCheckResponse(128,
					appContext.getString(R.string.error_net));
		}
		return response;
	}
	
	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/friend/newCheckNum/Get";
	}

	@Override
	protected RequestParams getParams() {
		return new RequestParams("userId", userId);
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return parseCheckNumResponse(statusCode, response);
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

}
