/*
 * Turns each element of "msgList" into a Post and keeps the Posts in array order. A non-zero
 * status writes no log and just leaves the list empty.
 */
package com.seltevia.wowtour.response;

import java.util.ArrayList;
import java.util.List;

import com.seltevia.wowtour.model.Post;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListResponse extends ApiResponse{
	
	private List messages;
	
	public MessageListResponse(int code, String message) {
		super(code, message);
		this.messages = new ArrayList();
	}

	public MessageListResponse(String json) throws JSONException {
		super(json);
		this.messages = new ArrayList();
		if(this.getStatus() == 0 ){
			JSONObject jo = new JSONObject(this.getBody());
			JSONArray jsonArray = jo.optJSONArray("msgList");
			// A missing or empty msgList gives an empty list rather than an error.
			if(jsonArray != null && jsonArray.length() > 0){
				for (int i = 0; i < jsonArray.length(); i++) {
					Post mg = new Post();
					JSONObject obj = jsonArray.getJSONObject(i);
					mg.setContent(obj.optString("avatar"));
					// createTime and type fall back to "0" when absent, and text keys fall back to
					// empty strings. Keys are copied to the Post setters exactly as written here,
					// for example avatar into content.
					mg.setCreatedAt(Long.valueOf(obj.optString("createTime","0")));
					mg.setAuthor(obj.optString("landscapeId"));
					mg.setSummary(obj.optString("name"));
					mg.setCover(obj.optString("nickName"));
					mg.setLikes(Integer.valueOf(obj.optString("type","0")));
					mg.setTitle(obj.optString("userId"));
					
					this.messages.add(mg);
				}
			}
		}
	}

	public List getMessages() {
		return this.messages; 
	}
	
}
