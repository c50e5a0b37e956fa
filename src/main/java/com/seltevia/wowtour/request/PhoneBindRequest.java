/*
 * Binds a phone number to an existing user over HTTPS by sending phone, userId, an auth code and a
 * password, and parses the reply with the base class's generic parseResponse. No cache key is
 * produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * 绑定手机号
 */
public class PhoneBindRequest extends BaseRequest {

    private String userId;
    private String phone;
    private String password;
    private String authCode;

    public PhoneBindRequest(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return super.parseResponse(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "https://api.example:8443/wowtour/user/phone/bind";
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    /**
     * All four values must be set before the request is sent, because getParams reads the fields
     * each time it runs and does no checking of its own.
     */
    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("phone", this.phone);
        params.put("userId", this.userId);
        params.put("authCode", this.authCode);
        params.put("password", this.password);

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

}
