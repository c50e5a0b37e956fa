/*
 * Fills a UserProfile from a user-detail reply on status 0 and logs any other status. Both
 * constructors create the profile, so getUserDetail never returns null, only a profile with unset
 * fields.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.seltevia.wowtour.model.UserProfile;

public class UserDetailResponse extends ApiResponse{

	private UserProfile userDetail;
	
	public UserDetailResponse(int code, String json) {
		super(code, json);
		userDetail = new UserProfile();
	}
	
	public UserDetailResponse(String json) throws JSONException {
		super(json);
		userDetail = new UserProfile();
		if(super.getStatus() == 0 ){
			JSONObject jo = new JSONObject(super.getBody());
			// Every key is optional, and text values are trimmed before they are stored, so " abc
			// " becomes "abc".
			if(jo.has("avatar")){
				userDetail.setAvatar(jo.getString("avatar").toString().trim());
			}
			if(jo.has("nickName")){
				userDetail.setNickName(jo.getString("nickName").toString().trim());
			}
			if(jo.has("gender")){
				userDetail.setGender(jo.optString("gender", "female"));
			}
			if(jo.has("birthday")){
				// birthday and level are parsed from strings, so a non-numeric value throws
				// NumberFormatException out of the constructor.
				userDetail.setBirthday(Long.valueOf(jo.getString("birthday")));
			}
			if(jo.has("signature")){
				userDetail.setSignature(jo.getString("signature").toString().trim());
			}
			if(jo.has("region")){
				userDetail.setRegion(jo.getString("region").toString().trim());
			}
			if(jo.has("level")){
				userDetail.setLevel(Integer.valueOf(jo.getString("level")));
			}
			
		}else{
			Log.e("UserDetailResponse","REGIST RESPONSE STATUS=" + super.getStatus()+" MESSAGE="+super.getMessage());
		}
	}

	public UserProfile getUserDetail() {
		return this.userDetail;
	}
}
