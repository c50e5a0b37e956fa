/*
 * Reads the new avatar from the reply body when status is 0. For any other status it logs the
 * status and message and leaves avatar null.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AvatarUpdateResponse extends ApiResponse {
	
	private String avatar;
	
	public AvatarUpdateResponse(int status, String content) {
		super(status, content);
	}

	public AvatarUpdateResponse(String content) throws JSONException {
		super(content);
		
		if(this.getStatus() == 0){
			// getBody holds JSON text, so it is parsed again here. A missing avatar key leaves
			// avatar null.
			JSONObject body = new JSONObject(super.getBody());			
			
			if(body.has("avatar")){
				this.avatar = body.getString("avatar").toString().trim();
			} 		
		}else{
			Log.e("AvatarUpdateResponse", "REGIST RESPONSE STATUS=" + super.getStatus() + " MESSAGE=" + super.getMessage());
		}
	}
	
	
	public String getAvatar() {
		return avatar;
	}
	
}
