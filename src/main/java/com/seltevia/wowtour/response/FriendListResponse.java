/*
 * Builds the friends list from the friendList array in the body when status is 0, copying each
 * entry into a Comment by a fixed key-to-setter pairing. A missing or empty friendList gives an
 * empty list, and any other status leaves friends null.
 */
package com.seltevia.wowtour.response;

import java.util.ArrayList;
import java.util.List;

import com.seltevia.wowtour.model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendListResponse extends ApiResponse {	
	private List friends;
	
	public FriendListResponse(int status, String content) {
		super(status, content);
	}

	public FriendListResponse(String content) throws JSONException {
		super(content);
		
		if(this.getStatus() == 0){			
			this.friends = new ArrayList<Comment>();			
			JSONObject body = new JSONObject(super.getBody());
			// optJSONArray returns null instead of throwing when friendList is missing, and the
			// null check below relies on that.
			JSONArray infos = body.optJSONArray("friendList");
				
			if(null != infos && infos.length() > 0){
				for(int i = 0; i < infos.length(); i++){
					JSONObject jsonObj = infos.getJSONObject(i);
					Comment friend = new Comment();
										
					friend.setCreatedAt(jsonObj.optString("avatar"));
					friend.setId(jsonObj.optString("nickName"));
					friend.setContent(jsonObj.optString("userId"));		
					friend.setAuthor(jsonObj.optString("remarkName"));
					friend.setReplyTo(jsonObj.optString("signature"));
					
					this.friends.add(friend);
				}
			}		
		}
	}
	
	public List getFriends() {
		return friends;
	}
}
