/*
 * Photo author details made of avatar, nickname and user id strings plus an int type. type has no
 * named values here, so its meaning rests with the code that sets and reads it.
 */
package com.seltevia.wowtour.model;

public class Photo {

	private String avatar;
	private String nickName;
	private int type;
	private String userId;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
