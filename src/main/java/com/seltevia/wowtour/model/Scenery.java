/*
 * One scenic spot's details: names and texts, a rating and visit count, an open flag, a duration,
 * an image value and opening hours, each a plain field with a getter and setter.
 */
package com.seltevia.wowtour.model;

public class Scenery {

	private String name;
	private String city;
	private String intro;
	private String tips;
	private int rating;
	private int visitCount;
	/**
	 * VoicePraiseClickListener reads isOpen as the current praise state and sends its negation, so
	 * this flag acts as the praised marker for that request.
	 */
	private boolean open;
	/**
	 * Raw long with no unit given here.
	 */
	private long duration;
	/**
	 * VoicePraiseClickListener sends this value as the voice id.
	 */
	private String image;
	/**
	 * Free text, kept separate from the open boolean, and nothing here keeps the two consistent.
	 */
	private String openingHours;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public int getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(int visitCount) {
		this.visitCount = visitCount;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getOpeningHours() {
		return openingHours;
	}

	public void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}
}
