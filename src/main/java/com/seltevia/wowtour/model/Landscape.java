/*
 * Data model for one landscape entry, holding identity, text, counts, a location, flags and four
 * attached lists. The list fields start as empty lists, so their getters return null only after a
 * setter stores null. The setters keep the caller's list itself, so later changes by the caller
 * show through.
 */
package com.seltevia.wowtour.model;

import java.util.ArrayList;
import java.util.List;

public class Landscape {

	/**
	 * LandscapeCommentClickListener opens comments by this id.
	 */
	private String id;
	private String name;
	private String intro;
	/**
	 * LandscapeContactClickListener passes this value to ContactActivity together with the name.
	 */
	private String address;
	/**
	 * Stored as a raw long, and this class applies no unit or conversion.
	 */
	private long updateTime;
	private String imageUrl;
	private String phone;
	/**
	 * score and rating are separate ints, and neither is derived from the other here.
	 */
	private int score;
	private int commentCount;
	private int likeCount;
	private int rating;
	/**
	 * Write-only here: it has a setter but no getter.
	 */
	private int shareCount;
	/**
	 * Null until setLocation is called, because no GeoPoint is created by default.
	 */
	private GeoPoint location;
	private String openTime;
	private boolean favorite;
	private String cover;
	private boolean visited;
	/**
	 * Kept as free text, and like viewCount it has only a setter.
	 */
	private String ticketPrice;
	private int viewCount;
	/**
	 * Declared as a list of Account rather than Comment, so each element carries only a user id
	 * and token.
	 */
	private List<Account> comments = new ArrayList<Account>();
	/**
	 * Raw List, so element types are unchecked and readers must cast each element; items below is
	 * the same.
	 */
	private List photos = new ArrayList();
	private List items = new ArrayList();
	/**
	 * Holds TourRecord entries.
	 */
	private List<TourRecord> articles = new ArrayList<TourRecord>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public GeoPoint getLocation() {
		return location;
	}

	public void setLocation(GeoPoint location) {
		this.location = location;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public boolean isVisited() {
		return visited;
	}

	public void setVisited(boolean visited) {
		this.visited = visited;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this Landscape.
	 */
	public List<Account> getComments() {
		return comments;
	}

	public void setComments(List<Account> comments) {
		this.comments = comments;
	}

	public List getPhotos() {
		return photos;
	}

	public void setPhotos(List photos) {
		this.photos = photos;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public List<TourRecord> getArticles() {
		return articles;
	}

	public void setArticles(List<TourRecord> articles) {
		this.articles = articles;
	}
}
