/*
 * Comment record made only of string fields, with createdAt held as text rather than a numeric
 * timestamp. The author and reply target have setters but no getters, while id, content and
 * creation time can be read back.
 */
package com.seltevia.wowtour.model;

public class Comment {

	private String createdAt;
	private String id;
	private String content;
	private String author;
	private String replyTo;

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}
}
