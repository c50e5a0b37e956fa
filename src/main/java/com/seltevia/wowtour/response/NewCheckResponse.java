/*
 * Reads newCheckNum from the body when status is 0, using 0 if the key is absent. Any other status
 * also leaves it at 0.
 */
package com.seltevia.wowtour.response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCheckResponse extends ApiResponse {
	
	private int newCheckNum;
	
	public NewCheckResponse(int status, String content) {
		super(status, content);
	}

	public NewCheckResponse(String content) throws JSONException {
		super(content);
		
		if(this.getStatus() == 0){
			JSONObject body = new JSONObject(super.getBody());			
			this.newCheckNum = Integer.valueOf(body.optString("newCheckNum", "0"));
		}
	}
	
	
	public int getNewCheckNum() {
		return newCheckNum;
	}
}
