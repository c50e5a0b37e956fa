/*
 * Reads the count of unread messages from the body on status 0.
 */
package com.seltevia.wowtour.response;

import org.json.JSONException;
import org.json.JSONObject;

public class UnreadMsgNumResponse extends ApiResponse{
	private int unreadMsgNum;
	
	public UnreadMsgNumResponse(int code, String message) {
		super(code, message);
	}
	
	public UnreadMsgNumResponse(String json) throws JSONException {
		super(json);
		if(this.getStatus() == 0 ){
			JSONObject jo = new JSONObject(this.getBody());
			// A missing key parses as "0". On other statuses the int keeps its default of 0, so
			// this value alone does not separate failure from zero.
			this.unreadMsgNum = Integer.valueOf(jo.optString("unreadMsgNum", "0"));
		}
	}

	public int getUnreadMsgNum() {
		return unreadMsgNum;
	}

}
