/*
 * Parses the people in a praise-persons reply with the inherited parseFollowers when status is 0,
 * and logs status and message otherwise.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the people parsed from "personList" by parseFollowers.
 */
public class LandscapePraisePersonsResponse extends FeedResponse{
	
	private List praisePersons;

	public LandscapePraisePersonsResponse(int code, String message) {
		super(code, message);
	}
	
	public LandscapePraisePersonsResponse(String json) throws JSONException {
		super(json);
		if(this.getStatus() == 0){
			JSONObject jo = new JSONObject(this.getBody());
			// getJSONArray throws JSONException when "personList" is absent. On a failure status,
			// or after the (code, message) constructor, praisePersons stays null.
			JSONArray jsonArray = jo.getJSONArray("personList");
			this.praisePersons = super.parseFollowers(jsonArray);
		}else{
			Log.e("LandscapePraisePersonsResponse","LANDSCAPE PERSONS STATUS=" + this.getStatus()+" MESSAGE="+this.getMessage());
		}
	}

	public List getPraisePersons() {
		return praisePersons;
	}
	
}
