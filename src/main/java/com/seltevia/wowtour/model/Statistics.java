/*
 * Count record for a titled category and region, with subtitle and remark as free text. today,
 * week, month and total are independent ints that are set separately, so nothing keeps them in any
 * order relative to each other.
 */
package com.seltevia.wowtour.model;

public class Statistics {

	private String category;
	private int month;
	/**
	 * Stored as given, not computed from the other counts, so it can disagree with them.
	 */
	private int total;
	private String subtitle;
	private String region;
	private int today;
	private int week;
	private String title;
	private String remark;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public int getToday() {
		return today;
	}

	public void setToday(int today) {
		this.today = today;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
