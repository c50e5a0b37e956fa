/*
 * Reads the landscapeId string from the body on status 0; on other statuses, or after the (code,
 * message) constructor, getLandscapeId returns null.
 */
package com.seltevia.wowtour.response;

import org.json.JSONException;
import org.json.JSONObject;

public class LandscapeIdResponse extends ApiResponse{
	private String landscapeId;

	public LandscapeIdResponse(int code, String message) {
		super(code, message);
	}
	
	public LandscapeIdResponse(String json) throws JSONException {
		super(json);
		if(this.getStatus() == 0 ){
			JSONObject jo = new JSONObject(this.getBody());
			this.landscapeId = jo.optString("landscapeId");
		}
		
	}

	public String getLandscapeId() {
		return landscapeId;
	}
	
}
