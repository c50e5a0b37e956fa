/*
 * Booking record that exposes only setters, so callers can fill it but nothing here reads it back.
 * Date and price are free strings and status is a bare int, so no format or range is enforced.
 */
package com.seltevia.wowtour.model;

public class Booking {

	private String note;
	private String title;
	private String date;
	private String price;
	private int status;
	private Account account;

	public void setNote(String note) {
		this.note = note;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setAccount(Account account) {
		this.account = account;
	}
}
