/*
 * Changes a user's password by sending the user id with the old and new passwords to an HTTPS
 * endpoint, and parses the reply into a PasswordUpdateResponse. ApiClient's logging prints only
 * the URL, never params such as these passwords. No cache key is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.PasswordUpdateResponse;
import com.seltevia.wowtour.response.ApiResponse;

import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * 修改登录密码
 */
public class PasswordResetRequest extends BaseRequest {

    private String userId;

    private String oldPassword;
    private String newPassword;

    private Context context;

    public PasswordResetRequest(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return this.parseResetResult(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "https://api.example:8443/wowtour/user/password/reset";
    }

    @Override
    protected String getCacheKey() {
        // 暂不使用缓存
        return null;
    }

    /**
     * Both passwords travel as ordinary request params alongside userId. The setters must run
     * first, or the fields are null when they are handed to put.
     */
    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("oldPassword", this.oldPassword);
        params.put("newPassword", this.newPassword);

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Status 200 parses the body into a PasswordUpdateResponse; a JSONException is printed and the
     * finally block substitutes code 129 with error_data_invalid. Any other status, for example
     * 401, gives code 128 with error_net instead of a parsed server message.
     */
    protected PasswordUpdateResponse parseResetResult(int statusCode, String responseBody) {
        PasswordUpdateResponse response = null;

        if (HttpURLConnection.HTTP_OK == statusCode) {
            try {
                response = new PasswordUpdateResponse(responseBody);
                if (response != null) {
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (response == null) {
                    response = new PasswordUpdateResponse(129, context.getString(R.string.error_data_invalid));
                }
            }

        } else {
            response = new PasswordUpdateResponse(128, context.getString(R.string.error_net));
        }

        return response;
    }


}
