/*
 * Article-style post with a title, summary, content, cover, author, like count and creation time.
 * Unlike Comment, createdAt here is a long.
 */
package com.seltevia.wowtour.model;

public class Post {

	private String content;
	/**
	 * Stored exactly as set, and this class applies no unit or time zone.
	 */
	private long createdAt;
	private String author;
	private String summary;
	private String cover;
	/**
	 * Plain int with no lower bound, so nothing here stops a negative count.
	 */
	private int likes;
	private String title;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public int getLikes() {
		return likes;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
