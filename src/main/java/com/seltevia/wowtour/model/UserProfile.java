/*
 * Profile fields for one user: avatar and nickname strings, gender as free text, birthday as a
 * long, a signature, a region name and an int level, each with a getter and setter.
 */
package com.seltevia.wowtour.model;

public class UserProfile {

	private String avatar;
	private String nickName;
	/**
	 * A string, so any value is accepted, including null or empty.
	 */
	private String gender;
	/**
	 * Raw long that stays 0 until set, and no unit is applied here.
	 */
	private long birthday;
	private String signature;
	private String region;
	/**
	 * Not range-checked here, and it reads 0 until set.
	 */
	private int level;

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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
