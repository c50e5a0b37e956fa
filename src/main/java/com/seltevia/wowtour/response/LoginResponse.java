/*
 * Collects login fields from the reply body: user id, x user id and password, nick name, avatar
 * and sid. Status 0 and status 2 are both parsed; any other status is logged.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends ApiResponse{

	private String avatar;
	private String nickName;
	private String xPassword;
	private String xUserId;
	private String userId;
	private String sid;
	
	public LoginResponse(int code, String message) {
		super(code, message);
	}
	
	public LoginResponse(String json) throws JSONException {
		super(json);
		// Each field is copied only when its key is present, so an absent key leaves that field
		// null. Every field also stays null on other statuses and after the (code, message)
		// constructor.
		if((super.getStatus() == 0|| 2 == super.getStatus()) ){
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
			if(jo.has("avatar")){
				this.avatar = jo.getString("avatar");
			}
			if(jo.has("sid")){
				this.sid =jo.getString("sid");
			}
			
		}else{
			Log.e("LoginResponse","REGIST RESPONSE STATUS=" + super.getStatus()+" MESSAGE="+super.getMessage());
		}
	}

	public String getUserId() {
		return userId;
	}
	
	public String getXUserId() {
		return xUserId;
	}

	public String getXPassword() {
		return xPassword;
	}

	public String getNickName() {
		return nickName;
	}

	public String getAvatar() {
		return avatar;
	}
	
}
