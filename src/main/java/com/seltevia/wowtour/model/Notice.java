/*
 * Notice text record. Title and content can be read back, but summary has only a setter, so
 * nothing here returns it.
 */
package com.seltevia.wowtour.model;

public class Notice {

	private String title;
	private String summary;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
