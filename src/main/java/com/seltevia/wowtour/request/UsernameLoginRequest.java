/*
 * Logs in by user name and turns the reply into a LoginResponse. setType and setUserName fill the
 * two fields that getParams posts. getCacheKey returns null, so login replies get no key, and
 * parseBody maps the status and body to a response.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LoginResponse;

import org.json.JSONException;

public class UsernameLoginRequest extends BaseRequest {

	private String type;
	private String userName;

	private Context context;
	public UsernameLoginRequest(Context context) {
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

	public void setType(String type) {
		this.type = type;
	}

	protected LoginResponse parseBody(int code, String body) {
		LoginResponse response = null;
		// Only a 200 reply is parsed. Any other status, e.g. 401, skips the body and returns 128
		// with error_net.
		if (200 == code) {
			try {
				response = new LoginResponse(body);
				if (null == response) {
					response = new LoginResponse(129,context.getString(R.string.error_data_invalid));
				}
			} catch (JSONException e) {
				// Malformed JSON is printed and replaced by 129 with error_data_invalid, so the
				// caller receives a LoginResponse instead of the exception.
				e.printStackTrace();
				if (null == response) {
					response = new LoginResponse(129,context.getString(R.string.error_data_invalid));
				}
			} finally {
				if (null == response) {
					response = new LoginResponse(129,context.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new LoginResponse(128,context.getString(R.string.error_net));
		}
		return response;
	}

	@Override
	protected String getUrl() {
		return "https://api.example:8443/wowtour/user/username/login";
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("userName", userName);

		return params;
	}
}
