/*
 * Fetches a user's message list and parses it into a MessageListResponse. Only the user id can be
 * configured; the time window and the message count are fixed inside getParams, and no cache key
 * is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.MessageListResponse;

import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * 获取用户的消息列表
 */
public class MessageListRequest extends BaseRequest {

    private String userId;

    private Context context;

    public MessageListRequest(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return this.parseMessageList(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/user/msg/list";
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        // startTime comes from the clock when getParams runs, so two calls made a second apart
        // send different values. endTime is always "0" and msgCount is fixed at "100".
        params.put("startTime", String.valueOf(System.currentTimeMillis()));
        params.put("endTime", "0");
        params.put("msgCount", "100");

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Status 200 parses the body; a JSONException is printed and the finally block fills in code
     * 129 with error_data_invalid; any other status gives code 128 with error_net.
     */
    protected MessageListResponse parseMessageList(int statusCode, String responseBody) {
        MessageListResponse response = null;

        if (HttpURLConnection.HTTP_OK == statusCode) {
            try {
                response = new MessageListResponse(responseBody);
                if (response != null) {
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (response == null) {
                    response = new MessageListResponse(129, context.getString(R.string.error_data_invalid));
                }
            }

        } else {
            response = new MessageListResponse(128, context.getString(R.string.error_net));
        }

        return response;
    }

}
