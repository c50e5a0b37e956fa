/*
 * Loads the profile of the person given by personId on behalf of userId, and parses the reply into
 * a UserInfoResponse. When the http_cache_enable property is on, the cache key is derived from the
 * exact params sent, so both ids must be set before getCacheKey or getParams is called.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UserInfoResponse;
import com.seltevia.wowtour.util.AppProperties;
import com.seltevia.wowtour.util.CommonUtils;

import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * 获取用户信息
 */
public class PersonDetailRequest extends BaseRequest {

    private String userId;
    private String personId;

    private Context context;

    public PersonDetailRequest(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return this.parsePersonDetail(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/person/detail";
    }

    /**
     * The key is the MD5 of the URL, "?" and the params string. Viewing two different persons, or
     * the same person as two different users, therefore produces two different keys. Null is
     * returned when caching is disabled.
     */
    @Override
    protected String getCacheKey() {
        if (AppProperties.getInstance(context).getBoolean("http_cache_enable")) {
            StringBuilder sb = new StringBuilder();
            sb.append(getUrl());
            sb.append("?").append(getParams().toString());
            return CommonUtils.md5(sb.toString());
        } else {
            return null;
        }
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("personId", this.personId);
        params.put("userId", this.userId);

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    /**
     * Status 200 parses a UserInfoResponse; a JSONException is printed and the finally block
     * supplies code 129 with error_data_invalid; any non-200 status yields code 128 with
     * error_net.
     */
    protected UserInfoResponse parsePersonDetail(int statusCode, String responseBody) {
        UserInfoResponse response = null;

        if (HttpURLConnection.HTTP_OK == statusCode) {
            try {
                response = new UserInfoResponse(responseBody);
                if (response != null) {
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (response == null) {
                    response = new UserInfoResponse(129, context.getString(R.string.error_data_invalid));
                }
            }

        } else {
            response = new UserInfoResponse(128, context.getString(R.string.error_net));
        }

        return response;
    }

}
