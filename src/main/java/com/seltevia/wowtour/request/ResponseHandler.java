/*
 * Bridges the HTTP library's callbacks to a BaseRequest. Both the success and failure paths route
 * the body through the owner's handleResponse() and hand the result to the caller's
 * ResponseCallback. The owner's cache key is used to store data on success and recover it on
 * failure.
 */
package com.seltevia.wowtour.request;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.seltevia.wowtour.cache.DataFileCache;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

import org.apache.http.Header;
import org.json.JSONObject;

class ResponseHandler extends JsonHttpResponseHandler {
	final BaseRequest owner;

	private final ResponseCallback callback;

	ResponseHandler(BaseRequest owner, ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {

		String response = null;

		// on failure, fall back to cached data if there is any
		if (owner.getCacheKey() != null) {
			response = DataFileCache.getInstance(owner.context).readData(
					owner.getCacheKey());
			if (null != response) {
				// Forcing 200 makes handleResponse parse the cached JSON as if it were fresh. With
				// no cache entry, the original status stays and the parser returns its error
				// response.
				statusCode = 200;
				Log.i("BaseRequest", "Cached data: " + response);
			}
		}
		callback.onResponse(owner.handleResponse(statusCode, response));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		Log.i("BaseRequest", statusCode + "\n" + response.toString());
		ApiResponse apiResponse = owner.handleResponse(statusCode,
				response.toString());
		// Only responses with status 0 are stored, so the failure fallback never replays an error.
		if (null != owner.getCacheKey() && apiResponse.getStatus() == 0) {
			DataFileCache.getInstance(owner.context).writeData(
					owner.getCacheKey(), response.toString());
		}
		callback.onResponse(apiResponse);
	}

}
