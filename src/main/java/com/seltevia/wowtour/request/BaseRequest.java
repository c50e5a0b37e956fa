/*
 * Shared flow for every API call: request() posts getUrl() with the subclass's params plus device
 * fields through ApiClient, and ResponseHandler later calls handleResponse() and getCacheKey() on
 * this same object. parseResponse() is the default parser that subclasses can delegate to.
 */
package com.seltevia.wowtour.request;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.http.ApiClient;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

import org.json.JSONException;

public abstract class BaseRequest {
	Context context;
	private String appVersion;
	private String deviceId;

	public BaseRequest(Context context) {
		deviceId = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		appVersion = "1.0.0";
		this.context = context;
	}

	/**
	 * Common keys are written after getParams(), so they override any same-named key a subclass
	 * supplies. Because lastTime changes on every call, cache keys are built from getParams()
	 * alone.
	 */
	private RequestParams buildCommonParams() {

		RequestParams requestParams = getParams();

		if (null == requestParams) {
			requestParams = new RequestParams();
		}

		requestParams.put("platform", "android");
		requestParams.put("deviceToken", deviceId);
		requestParams.put("version", appVersion);
		requestParams.put("lastTime", String.valueOf(System.currentTimeMillis()));

		return requestParams;
	}

	/**
	 * Key under which a successful response is cached; null disables caching.
	 */
	protected abstract String getCacheKey();

	protected abstract String getUrl();

	protected abstract RequestParams getParams();

	protected abstract ApiResponse handleResponse(int statusCode,
			String response);

	public final void request(ResponseCallback handler) {
		ApiClient.post(getUrl(), buildCommonParams(), new ResponseHandler(
				this, handler));
	}

	/**
	 * Status 200 with parseable JSON yields the parsed response. A JSONException leaves response
	 * null, so the finally block substitutes code 129 with the invalid-data message. Any other
	 * status yields 128 with the network-error message, so the method never returns null.
	 */
	protected ApiResponse parseResponse(int statusCode, String result) {
		ApiResponse response = null;
		if (200 == statusCode) {
			try {
				response = new ApiResponse(result);

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new ApiResponse(
							129,
							context.getString(R.string.error_data_invalid));
				}
			}

		} else {
			response = new ApiResponse(128,
					context.getString(R.string.error_net));
		}
		return response;
	}
}
