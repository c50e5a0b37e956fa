/*
 * Uploads a new landscape with its text fields, coordinates and a picture file, plus an optional
 * voice file with its duration and tag, then parses the reply into a LandscapeIdResponse. Every
 * field is set through setters beforehand. getParams reads location and picPath without checks, so
 * both must be set first. No cache key is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeIdResponse;
import com.seltevia.wowtour.model.GeoPoint;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * 新增风景
 */
public class LandscapeSubmitRequest extends BaseRequest {

    private String userId;
    private String city;
    private String region;
    private String doorNum;
    private String description;
    private String picPath;//图片路径
    private String voicePath;
    /**
     * This must be set before getParams runs, because its latitude and longitude are turned into
     * strings there with no null check.
     */
    private GeoPoint location;

    private String tag;//标签

    /**
     * The voice length, sent as "duration". It defaults to 0 and is included only when voicePath
     * is non-null.
     */
    private int duration;

    private Context context;

    public LandscapeSubmitRequest(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return parseSubmitResult(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/landscape/submit";
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("city", this.city);
        params.put("region", this.region);
        params.put("doorNum", this.doorNum);
        params.put("description", this.description);
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        // If a put throws FileNotFoundException, the catch only prints it and the params are
        // returned without that file and without every part that would have followed it. A failed
        // picture therefore also drops voice, duration and tag.
        try {
            params.put("picFile", new File(picPath));
            // The voice file, duration and tag travel together and are added only when voicePath
            // is not null.
            if (this.voicePath != null) {
                params.put("voiceFile", new File(voicePath));
                params.put("duration", String.valueOf(duration));
                //加标签
                if (!TextUtils.isEmpty(this.voicePath)) {
                    params.put("tag", tag);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Status 200 parses a LandscapeIdResponse; a JSONException yields code 129 with
     * error_data_invalid through the finally block; any other status yields code 128 with
     * error_net.
     */
    protected LandscapeIdResponse parseSubmitResult(int statusCode, String responseBody) {
        LandscapeIdResponse response = null;
        if (HttpURLConnection.HTTP_OK == statusCode) {
            try {
                response = new LandscapeIdResponse(responseBody);
                if (response != null) {
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (response == null) {
                    response = new LandscapeIdResponse(129, context.getString(R.string.error_data_invalid));
                }
            }

        } else {
            response = new LandscapeIdResponse(128, context.getString(R.string.error_net));
        }

        return response;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
