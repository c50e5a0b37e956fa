/*
 * Plain contact card of name, phone, email and address strings with getters and setters. Nothing
 * is validated, so a blank or malformed phone or email passes through unchanged.
 */
package com.seltevia.wowtour.model;

public class Contact {

	private String name;
	private String phone;
	private String email;
	private String address;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
