/*
 * Reads user id, x user id, x password and nick name from a registration reply, but only on status
 * 0; other statuses are logged under TAG.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistResponse extends ApiResponse{

	private String nickName;
	private String xPassword;
	private String xUserId;
	private String TAG = "RegistResponse";
	private String userId;
	
	public RegistResponse(int code, String message) {
		super(code, message);
	}
	
	public RegistResponse(String json) throws JSONException {
		super(json);
		// Unlike LoginResponse, status 2 is not parsed here. Each field is set only if its key
		// exists, so an absent key leaves that field null.
		if(super.getStatus() == 0){
			JSONObject jo = new JSONObject(super.getBody());
			if(jo.has("userId")){
				this.userId = jo.getString("userId");
			}
			if(jo.has("xUserId")){
				this.xUserId = jo.getString("xUserId");
			}
			if(jo.has("xPassword")){
				this.xPassword = jo.getString("xPassword");
			}
			if(jo.has("nickName")){
				this.nickName = jo.getString("nickName");
			}
			
		}else{
			Log.e(TAG,"REGIST RESPONSE STATUS=" + super.getStatus()+" MESSAGE="+super.getMessage());
		}
	}
	
	public String getXUserId() {
		return xUserId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getXPassword() {
		return xPassword;
	}

	public String getUserId() {
		return userId;
	}

}
