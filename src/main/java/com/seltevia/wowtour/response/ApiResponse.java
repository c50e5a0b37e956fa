/*
 * Holds the common reply envelope of status, message, body text and paging totals. One constructor
 * wraps a locally made code and message. The other parses JSON text, leaving any absent key at 0
 * or null, and subclasses then parse the body string again.
 */
package com.seltevia.wowtour.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
	private int status;
	private String message;
	
	private String body;
	
	private int totalCount;
	
	private int totalPages;
	
	public ApiResponse(int status, String content) {
		message = content;
		this.status = status;
	}
	
	public ApiResponse(String content) throws JSONException {
		JSONObject root = new JSONObject(content);
		
		if(root.has("status")){
			// Values are read as strings and then parsed, so "0" and 0 both give 0. Non-numeric
			// text throws NumberFormatException, not JSONException.
			this.status = Integer.parseInt(root.getString("status").toString().trim());
		} 
				
		if(root.has("message")){
			this.message = root.getString("message").toString().trim();
		}
		
		if(root.has("body")){
			this.body = root.getString("body").toString().trim();
		}
		
		if(root.has("totalCount")){
			this.totalCount = Integer.parseInt(root.getString("totalCount").toString().trim());
		}
		
		if(root.has("totalPages")){
			this.totalPages = Integer.parseInt(root.getString("totalPages").toString().trim());
		}
	}

	public int getStatus() {
		return status;
	}
	
	public String getMessage() {
		return message;
	}
	
	public int getTotalPages() {
		return totalPages;
	}
	
	public String getBody() {
		return body;
	}
	
}
