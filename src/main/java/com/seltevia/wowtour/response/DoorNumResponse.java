/*
 * Reads doorNum from the body when status is 0, and optString still gives a value when the key is
 * absent. Any other status leaves doorNum null.
 */
package com.seltevia.wowtour.response;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorNumResponse extends ApiResponse {
	
	private String doorNum;
	
	public DoorNumResponse(int status, String content) {
		super(status, content);
	}

	public DoorNumResponse(String content) throws JSONException {
		super(content);
		
		if(this.getStatus() == 0){
			JSONObject body = new JSONObject(super.getBody());			
			this.doorNum = body.optString("doorNum");
		}
	}
	
	
	public String getDoorNum() {
		return doorNum;
	}
	
}
