/*
 * Supplies shared parsing for landscape feed replies. parseFeed turns one feed JSON object into a
 * Landscape and calls parseImages, parsePraisers, parseVoices and parseComments for whichever
 * nested arrays are present. The constructors fill only the base envelope, so these protected
 * helpers work on items taken from the body. Each helper maps JSON keys onto model setters by a
 * fixed pairing, and readers of those models depend on that pairing, not on the setter names.
 */
package com.seltevia.wowtour.response;

import java.util.ArrayList;
import java.util.List;

import com.seltevia.wowtour.model.Account;
import com.seltevia.wowtour.model.Contact;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.model.Notice;
import com.seltevia.wowtour.model.Region;
import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.model.TourRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedResponse extends ApiResponse {
	
	public FeedResponse(int status, String content) {
		super(status, content);
	}

	public FeedResponse(String content) throws JSONException {
		super(content);
	}
	
	/**
	 * Numeric fields default to "0" when absent and pass through Integer.valueOf or Long.valueOf.
	 * Non-numeric text therefore throws NumberFormatException out of this method.
	 */
	protected Landscape parseFeed(JSONObject item) throws JSONException {
		Landscape landscape = new Landscape();
		
		landscape.setId(item.optString("landscapeId"));
		landscape.setName(item.optString("userId"));
		landscape.setIntro(item.optString("nickName"));
		landscape.setAddress(item.optString("avatar"));		
		landscape.setUpdateTime(Long.valueOf(item.optString("createTime", "0")));
		landscape.setImageUrl(item.optString("level"));
		landscape.setPhone(item.optString("description"));
		landscape.setScore(Integer.valueOf(item.optString("browserNum", "0")));
		landscape.setCommentCount(Integer.valueOf(item.optString("praiseNum", "0")));
		landscape.setLikeCount(Integer.valueOf(item.optString("voiceNum", "0")));
		landscape.setRating(Integer.valueOf(item.optString("commentNum", "0")));
		landscape.setShareCount(Integer.valueOf(item.optString("type", "0")));		
		// Longitude is passed first and latitude second, and a missing coordinate becomes 0.0.
		GeoPoint location = new GeoPoint(Double.valueOf(item.optString("longitude", "0")),
				Double.valueOf(item.optString("latitude", "0")));
		landscape.setLocation(location);
		landscape.setOpenTime(item.optString("city"));
		// Any isPraise above zero counts, so "1" or "2" give true, while "0" or a missing key give
		// false.
		landscape.setFavorite(Integer.valueOf(item.optString("isPraise", "0")) > 0);
		landscape.setCover(item.optString("name"));
		
		// isFav and address are applied only when present, so absent keys leave whatever defaults
		// Landscape has.
		if(item.has("isFav")){
			landscape.setVisited(Integer.valueOf(item.optString("isFav", "0")) > 0);
		}
		
		if(item.has("address")){
			landscape.setTicketPrice(item.optString("address"));
		}
		
		// Each nested list is parsed only when its key exists. If the key is present but not an
		// array, getJSONArray throws JSONException.
		if(item.has("imgUrls")){		
			JSONArray imgUrls = item.getJSONArray("imgUrls");			
			landscape.setComments(parseImages(imgUrls));
		}
		
		if(item.has("praiseList")){
			landscape.setPhotos(parsePraisers(item.getJSONArray("praiseList")));
		}
		
		if(item.has("voiceList")){
			landscape.setItems(parseVoices(item.getJSONArray("voiceList")));
		}
		
		if(item.has("commentList")){
			landscape.setArticles(parseComments(item.getJSONArray("commentList")));
		}
		
		
		return landscape;
	}
	
	/**
	 * Each image entry becomes an Account holding originalUrl in userId and smallUrl in token,
	 * kept in array order.
	 */
	protected List parseImages(JSONArray images) throws JSONException {
		List imageList = new ArrayList();
		for(int i = 0; i < images.length(); i++){
			JSONObject item = images.getJSONObject(i);
			Account image = new Account();			
			image.setUserId(item.optString("originalUrl"));
			image.setToken(item.optString("smallUrl"));
			imageList.add(image);
		}
		
		return imageList;
	}
	
	/**
	 * Each praiser becomes a Notice, with userId in title, nickName in summary and avatar in
	 * content.
	 */
	protected List parsePraisers(JSONArray praisers) throws JSONException {
		List praiserList = new ArrayList();
		for(int i = 0; i < praisers.length(); i++){
			JSONObject item = praisers.getJSONObject(i);
			Notice praiser = new Notice();			
			praiser.setTitle(item.optString("userId"));
			praiser.setSummary(item.optString("nickName"));
			praiser.setContent(item.optString("avatar"));
			praiserList.add(praiser);
		}
		
		return praiserList;
	}
	
	/**
	 * Each voice becomes a Scenery. duration, praiseNum and createTime default to 0, and an
	 * isPraise above zero sets open to true.
	 */
	protected List parseVoices(JSONArray voices) throws JSONException {
		List voiceList = new ArrayList();
		for(int i = 0; i < voices.length(); i++){
			JSONObject item = voices.getJSONObject(i);
			Scenery voice = new Scenery();			
			voice.setName(item.optString("userId"));
			voice.setCity(item.optString("nickName"));
			voice.setIntro(item.optString("avatar"));
			voice.setTips(item.optString("voiceUrl"));
			voice.setRating(Integer.valueOf(item.optString("duration", "0")));
			voice.setVisitCount(Integer.valueOf(item.optString("praiseNum", "0")));
			voice.setOpen(Integer.valueOf(item.optString("isPraise", "0")) > 0 ? true : false);			
			voice.setDuration(Long.valueOf(item.optString("createTime", "0")));
			voice.setImage(item.optString("voiceId"));
			voice.setOpeningHours(item.optString("tag"));
			
			voiceList.add(voice);
		}
		
		return voiceList;
	}
	
	/**
	 * Each follower becomes a Contact, with userId in name, nickName in phone, remarkName in email
	 * and avatar in address.
	 */
	protected List parseFollowers(JSONArray followers) throws JSONException {
		List followerList = new ArrayList();
		for(int i = 0; i < followers.length(); i++){
			JSONObject item = followers.getJSONObject(i);
			Contact follower = new Contact();
			
			follower.setName(item.optString("userId"));
			follower.setPhone(item.optString("nickName"));
			follower.setEmail(item.optString("remarkName"));
			follower.setAddress(item.optString("avatar"));
			
			followerList.add(follower);
		}
		
		return followerList;
	}
	
	/**
	 * Uses the same key pairing as the comment list response, without commentId and createTime.
	 * toUser, when present, becomes a Region attached to the record.
	 */
	protected List parseComments(JSONArray comments) throws JSONException {
		List commentList = new ArrayList();
		for(int i = 0; i < comments.length(); i++){
			JSONObject item = comments.getJSONObject(i);
			TourRecord comment = new TourRecord();
						
			comment.setAddress(item.optString("avatar"));
			comment.setDescription(item.optString("comment"));
			comment.setName(item.optString("userId"));
			comment.setImageUrl(item.optString("nickName"));
			
			JSONObject toUser = item.optJSONObject("toUser");
			if(null != toUser){
				Region location = new Region();
				comment.setLocation(location);
				location.summary = toUser.optString("avatar");
				location.title = toUser.optString("nickName");
				location.code = toUser.optString("userId");
			}
			
			commentList.add(comment);
		}
		
		return commentList;
	}

}
