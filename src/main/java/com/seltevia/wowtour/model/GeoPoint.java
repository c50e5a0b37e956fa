/*
 * Location value made of longitude and latitude doubles plus optional city and district names. The
 * no-argument constructor leaves both coordinates at 0.0, so an unset point cannot be told apart
 * from one set to exactly those values.
 */
package com.seltevia.wowtour.model;

public class GeoPoint {

	private double longitude;
	private double latitude;
	private String city;
	private String district;

	public GeoPoint() {
	}

	/**
	 * Longitude comes first and latitude second, and swapping the two arguments still compiles.
	 */
	public GeoPoint(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
