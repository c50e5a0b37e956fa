/*
 * Turns a comment list reply into TourRecord objects when status is 0; otherwise comments stays
 * null. Each entry's keys are copied into TourRecord setters by a fixed pairing. An optional
 * toUser object becomes a Region attached with setLocation.
 */
package com.seltevia.wowtour.response;

import java.util.ArrayList;
import java.util.List;

import com.seltevia.wowtour.model.Region;
import com.seltevia.wowtour.model.TourRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListResponse extends ApiResponse {
	
	private List comments;
	
	public CommentListResponse(int status, String content) {
		super(status, content);
	}

	public CommentListResponse(String content) throws JSONException {
		super(content);
		
		if(this.getStatus() == 0){			
			this.comments = new ArrayList<TourRecord>();			
			JSONObject body = new JSONObject(super.getBody());
			// getJSONArray throws JSONException when infos is missing, so a status-0 reply must
			// carry that array.
			JSONArray infos = body.getJSONArray("infos");
			for(int i = 0; i < infos.length(); i++){
				JSONObject jsonObj = infos.getJSONObject(i);
				TourRecord comment = new TourRecord();
				
				comment.setName(jsonObj.optString("userId"));
				comment.setDescription(jsonObj.optString("comment"));
				comment.setPhone(jsonObj.optString("commentId"));				
				comment.setAddress(jsonObj.optString("avatar"));
				comment.setImageUrl(jsonObj.optString("nickName"));				
				// An absent createTime falls back to "0", giving timestamp 0. Non-numeric text
				// throws NumberFormatException.
				comment.setTimestamp(Long.valueOf(jsonObj.optString("createTime", "0")));
				
				JSONObject toUser = jsonObj.optJSONObject("toUser");
				if(null != toUser){
					Region location = new Region();
					location.summary = toUser.optString("avatar");
					location.title = toUser.optString("nickName");
					location.code = toUser.optString("userId");
					
					comment.setLocation(location);
				}				
				
				this.comments.add(comment);
			}			
		}
	}
	
	public List getComments() {
		return comments;
	}
}
