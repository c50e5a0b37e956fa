/*
 * Logs in with a phone number and password over HTTPS and parses the reply into a LoginResponse.
 * Only these two fields are sent, no user id is involved, and no cache key is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LoginResponse;

import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * 手机号登录
 */
public class PhoneLoginRequest extends BaseRequest {

    private String phone;
    private String password;

    private Context context;

    public PhoneLoginRequest(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return this.parseLoginResult(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "https://api.example:8443/wowtour/user/phone/login";
    }

    @Override
    protected String getCacheKey() {
        // 暂不使用缓存
        return null;
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("phone", this.phone);
        params.put("password", this.password);

        return params;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Status 200 parses the body into a LoginResponse; a JSONException is printed and the finally
     * block substitutes code 129 with error_data_invalid. Any other status gives code 128 with
     * error_net, so a non-200 login reply shows the network error text.
     */
    protected LoginResponse parseLoginResult(int statusCode, String responseBody) {
        LoginResponse response = null;

        if (HttpURLConnection.HTTP_OK == statusCode) {
            try {
                response = new LoginResponse(responseBody);
                if (response != null) {
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (response == null) {
                    response = new LoginResponse(129, context.getString(R.string.error_data_invalid));
                }
            }

        } else {
            response = new LoginResponse(128, context.getString(R.string.error_net));
        }

        return response;
    }

}
