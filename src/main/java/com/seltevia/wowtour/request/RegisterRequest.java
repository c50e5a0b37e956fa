/*
 * Registers a new account from a phone number, the auth code sent to it and a chosen password. The
 * three setters fill fields that getParams posts together. getCacheKey returns null, so no key is
 * given, and parseBody turns the reply into a RegistResponse.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.RegistResponse;

import org.json.JSONException;

public class RegisterRequest extends BaseRequest {
	private String authCode;
	private String password;
	private String phone;
	
	private Context context;

	public RegisterRequest(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}	

	@Override
	protected ApiResponse handleResponse(int code, String body) {
		return parseBody(code,body);
	}

	protected RegistResponse parseBody(int code, String body) {
		RegistResponse response = null;
		// Only HTTP 200 is parsed. On any other status, e.g. 500, the body is ignored and a
		// RegistResponse with 128 and the error_net string is returned.
		if (200 == code) {
			try {
				response = new RegistResponse(body);
				if (null == response) {
					response = new RegistResponse(129, context.getString(R.string.error_data_invalid));
				}
			} catch (JSONException e) {
				// Malformed JSON is printed and replaced by a RegistResponse with 129 and
				// error_data_invalid, so callers get an object rather than the exception.
				e.printStackTrace();
				if (null == response) {
					response = new RegistResponse(129, context.getString(R.string.error_data_invalid));
				}
			} finally {
				if (null == response) {
					response = new RegistResponse(129, context.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new RegistResponse(128, context.getString(R.string.error_net));
		}
		return response;
	}

	@Override
	protected String getUrl() {
		return "https://api.example:8443/wowtour/user/register";
	}
	
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("authCode", authCode);
		params.put("password", password);

		return params;
	}
}
