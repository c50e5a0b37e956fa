/*
 * Builds a list of feeds from a landscape reply with the inherited parseFeed, and logs status and
 * message when status is not 0.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandscapeResponse extends FeedResponse{
	
	private List feeds;
	
	public LandscapeResponse(int code, String message) {
		super(code, message);
		this.feeds = new ArrayList();
	}
	
	public LandscapeResponse(String json) throws JSONException {
		super(json);
		this.feeds = new ArrayList();
		if(this.getStatus() == 0){
			JSONObject jo = new JSONObject(this.getBody());
			// The body is either a wrapper with a "feeds" array, whose elements are parsed in
			// order, or a single feed object, which gives a one-element list. feeds is never null.
			if(jo.has("feeds")){
				JSONArray jsonArray = jo.getJSONArray("feeds");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject subJo = jsonArray.getJSONObject(i);
					this.feeds.add(super.parseFeed(subJo));
				}
			}else{
				this.feeds.add(super.parseFeed(jo));
			}
		}else{
			Log.e("LandscapeResponse","LANDSCAPE STATUS=" + this.getStatus()+" MESSAGE="+this.getMessage());
		}
	}

	public List getFeeds() {
		return feeds;
	}
	
}
