/*
 * One travel record with a name, description, phone, address, image URL, timestamp and Region.
 * Landscape keeps these records in its articles list.
 */
package com.seltevia.wowtour.model;

public class TourRecord {

	private String name;
	private String description;
	private String phone;
	private String address;
	private String imageUrl;
	/**
	 * Stored as set, with no unit or zone applied here.
	 */
	private long timestamp;
	/**
	 * This is a Region, not a GeoPoint, so it carries a code and text rather than coordinates.
	 */
	private Region location;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public Region getLocation() {
		return location;
	}

	public void setLocation(Region location) {
		this.location = location;
	}
}
