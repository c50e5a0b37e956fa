/*
 * Asks how many unread messages a user has and wraps the answer in an UnreadMsgNumResponse.
 * getParams sends only userId, and getCacheKey returns null, so no key is supplied. parseBody
 * converts the reply.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UnreadMsgNumResponse;

import org.json.JSONException;

public class UnreadMsgNumRequest extends BaseRequest {

	private String userId;

	private Context context;
	public UnreadMsgNumRequest(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected ApiResponse handleResponse(int code,String body) {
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
	 * Status 200 parses the body into the response, and a JSONException is printed and replaced by
	 * 129 with error_data_invalid. Any other status yields 128 with error_net without reading the
	 * body.
	 */
	protected UnreadMsgNumResponse parseBody(int code, String body) {
		UnreadMsgNumResponse response = null;
		if (200 == code) {
			try {
				response = new UnreadMsgNumResponse(body);
				if (null == response) {
					response = new UnreadMsgNumResponse(129,context.getString(R.string.error_data_invalid));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (null == response) {
					response = new UnreadMsgNumResponse(129,context.getString(R.string.error_data_invalid));
				}
			} finally {
				if (null == response) {
					response = new UnreadMsgNumResponse(129,context.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new UnreadMsgNumResponse(128,context.getString(R.string.error_net));
		}
		return response;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/user/unreadMsgNum/Get";
	}


	@Override
	protected RequestParams getParams() {
		// userId goes straight into the params constructor, so setUserId must run before the
		// request is built.
		return new RequestParams("userId",userId);
	}
}
