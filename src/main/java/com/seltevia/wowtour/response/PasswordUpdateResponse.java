/*
 * Extracts the xUserId nested under "x_user_info" when status is 0, and logs any other status.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordUpdateResponse extends ApiResponse{

	private String xUserId;
	
	public PasswordUpdateResponse(int code, String message) {
		super(code, message);
	}
	
	public PasswordUpdateResponse(String json) throws JSONException {
		super(json);
		if(super.getStatus() == 0){
			JSONObject jo = new JSONObject(super.getBody());
			if(jo.has("x_user_info")){
				JSONObject subJo = jo.getJSONObject("x_user_info");
				if(subJo.has("xUserId")){
					// The value is trimmed, so "  ab12 " becomes "ab12". If either key is missing,
					// xUserId stays null.
					this.xUserId = subJo.getString("xUserId").toString().trim();
				}
			}
		}else{
			Log.e("PasswordUpdateResponse","REGIST RESPONSE STATUS=" + super.getStatus()+" MESSAGE="+super.getMessage());
		}
	}

	public String getXUserId() {
		return xUserId;
	}

}
