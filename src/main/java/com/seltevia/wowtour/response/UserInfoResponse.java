/*
 * Maps a user-info reply onto a Statistics object when status is 0.
 */
package com.seltevia.wowtour.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.seltevia.wowtour.model.Statistics;

public class UserInfoResponse extends ApiResponse{
	private Statistics userInfo;

	public UserInfoResponse(int code, String message) {
		super(code, message);
	}

	public UserInfoResponse(String json) throws JSONException {
		super(json);
		if(this.getStatus() == 0){
			// The object is created only inside the success branch, so getUserInfo returns null
			// for failed replies and after the (code, message) constructor.
			this.userInfo = new Statistics();
			JSONObject jo = new JSONObject(this.getBody());
			this.userInfo.setCategory(jo.optString("avatar"));
			// friendRelation, level, totalTravelNum and totalVoiceLength default to "0" when
			// absent and are parsed as integers; text keys default to empty strings.
			this.userInfo.setMonth(Integer.valueOf(jo.optString("friendRelation","0")));
			this.userInfo.setTotal(Integer.valueOf(jo.optString("level","0")));
			this.userInfo.setSubtitle(jo.optString("nickName"));
			this.userInfo.setRegion(jo.optString("signature"));
			this.userInfo.setToday(Integer.valueOf(jo.optString("totalTravelNum", "0")));
			this.userInfo.setWeek(Integer.valueOf(jo.optString("totalVoiceLength", "0")));
			this.userInfo.setTitle(jo.optString("userId"));
			this.userInfo.setRemark(jo.optString("gender"));
		}
		
	}

	public Statistics getUserInfo() {
		return this.userInfo;
	}
	
}
