/*
 * Turns a landscape feed reply into one optional highlighted Booking and a list of Itinerary
 * entries. The body is parsed only when getStatus() is 0; on any other status the status and
 * message are logged, hot stays null and feeds stays empty. Each feed object is split into voice,
 * landscape and operator parts, handled by parseVoice, parseLandscape and parseOperator, and the
 * three results are set on one Itinerary. Numbers arrive as strings and go through valueOf, with
 * "0" used for a missing key.
 */
package com.seltevia.wowtour.response;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.seltevia.wowtour.model.Account;
import com.seltevia.wowtour.model.Booking;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.model.Photo;
import com.seltevia.wowtour.model.Scenery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandscapeFeedsResponse extends ApiResponse {
	private static String TAG = "LandscapeFeedsResponse";
	private Booking hot;
	/**
	 * Holds the Itinerary objects. Both constructors create it, so it is empty rather than null
	 * when nothing was parsed.
	 */
	private List feeds;

	
	public LandscapeFeedsResponse(int code, String message) {
		super(code, message);
		feeds = new ArrayList();
	}

	public LandscapeFeedsResponse(String json) throws JSONException{
		super(json);
		feeds = new ArrayList();
		if(this.getStatus() == 0){
			JSONObject jo = new JSONObject(this.getBody());
			// optJSONObject returns null when "hot" is absent or is not an object, and parseHot
			// then returns null, so getHot can be null even when status is 0.
			this.hot = parseHot(jo.optJSONObject("hot"));
			JSONArray jsonArray = jo.optJSONArray("feeds");
			// getJSONObject throws JSONException when voice, landscape or operator is missing, and
			// that ends the whole constructor.
			for (int i = 0; i < jsonArray.length(); i++) {
				Itinerary it = new Itinerary();
				JSONObject obj = jsonArray.getJSONObject(i);
				it.setSpot(parseVoice(obj.getJSONObject("voice")));
				it.setLandscape(parseLandscape(obj.getJSONObject("landscape")));
				it.setPhoto(parseOperator(obj.getJSONObject("operator")));
				feeds.add(it);
			}
		}else{
			Log.e(LandscapeFeedsResponse.TAG,"LANDSCAPE FEEDS STATUS=" + this.getStatus()+" MESSAGE="+this.getMessage());
		}
	}
	
	private Scenery parseVoice(JSONObject jo) {
		Scenery ss = null;
		if(jo != null){
			ss = new Scenery();
			ss.setIntro(jo.optString("avatar"));
			// A non-numeric string in a numeric field makes valueOf throw NumberFormatException,
			// which is not caught here.
			ss.setDuration(Long.valueOf(jo.optString("createTime", "0")));
			ss.setRating(Integer.valueOf(jo.optString("duration", "0")));
			ss.setCity(jo.optString("nickName"));
			// Any non-zero isPraise counts as true, so "-1" gives true here. parseLandscape tests
			// > 0 instead, so the same "-1" gives false there.
			ss.setOpen(Integer.valueOf(jo.optString("isPraise", "0")) != 0);
			ss.setVisitCount(Integer.valueOf(jo.optString("praiseNum", "0")));
			ss.setName(jo.optString("userId"));
			ss.setImage(jo.optString("voiceId"));
			ss.setTips(jo.optString("voiceUrl"));
			ss.setOpeningHours(jo.optString("tag"));
		}
		return ss;
	}

	private Landscape parseLandscape(JSONObject jo) {
		Landscape ss = null;
		if(jo != null){
			ss = new Landscape();
			ss.setId(jo.optString("landscapeId"));
			ss.setIntro(jo.optString("nickName"));
			ss.setCover(jo.optString("name"));
			ss.setName(jo.optString("userId"));
			ss.setLikeCount(Integer.valueOf(jo.optString("voiceNum", "0")));
			ss.setShareCount(Integer.valueOf(jo.optString("type", "0")));
			ss.setAddress(jo.optString("avatar"));
			ss.setScore(Integer.valueOf(jo.optString("browserNum", "0")));
			ss.setCommentCount(Integer.valueOf(jo.optString("praiseNum", "0")));
			ss.setRating(Integer.valueOf(jo.optString("commentNum", "0")));
			ss.setUpdateTime(Long.valueOf(jo.optString("createTime", "0")));
			ss.setShareCount(Integer.valueOf(jo.optString("type", "0")));
			ss.setOpenTime(jo.optString("city"));
			ss.setFavorite(Integer.valueOf(jo.optString("isPraise", "0")) > 0);
			ss.setImageUrl(jo.optString("level"));
			ss.setPhone(jo.optString("description"));
			ss.setViewCount(Integer.valueOf(jo.optString("unreadMsgNum", "0")));
			// GeoPoint receives longitude first, then latitude; missing coordinates give a point
			// at 0.0, 0.0.
			ss.setLocation(new GeoPoint(Double.valueOf(jo.optString("longitude", "0")),Double.valueOf(jo.optString("latitude", "0"))));
			JSONArray jsonArray = jo.optJSONArray("imgUrls");
			// Only the first imgUrls element is read. The list is attached before the try, so if
			// that element is not an object the exception is printed and the landscape keeps an
			// empty list.
			if(jsonArray != null && jsonArray.length()>0){
				List<Account> images = new ArrayList<Account>();
				ss.setComments(images);
				try {
					JSONObject obj = jsonArray.getJSONObject(0);
					Account ue = new Account();
					ue.setUserId(obj.optString("originalUrl"));
					ue.setToken(obj.optString("smallUrl"));
					images.add(ue);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return ss;
	}

	private Photo parseOperator(JSONObject jo) {
		Photo ss = null;
		if(jo != null){
			ss = new Photo();
			ss.setAvatar(jo.optString("avatar"));
			ss.setNickName(jo.optString("nickName"));
			ss.setType(Integer.valueOf(jo.optString("opType", "0")));
			ss.setUserId(jo.optString("userId"));
		}
		return ss;
	}

	private Booking parseHot(JSONObject jo) {
		Booking hot = null;
		if(jo != null){
			hot = new Booking();
			hot.setNote(jo.optString("avatar"));
			hot.setTitle(jo.optString("landscapeId"));
			hot.setDate(jo.optString("nickName"));
			hot.setPrice(jo.optString("userId"));
			hot.setStatus(Integer.valueOf(jo.optString("unreadMsgNum", "0")));
			JSONArray jsonArray = jo.optJSONArray("imgUrls");
			// Applies the same first-image rule as parseLandscape, but if the element is not an
			// object no Account is set at all.
			if(jsonArray != null && jsonArray.length()>0){
				try {
					JSONObject obj = jsonArray.getJSONObject(0);
					Account ue = new Account();
					ue.setUserId(obj.optString("originalUrl"));
					ue.setToken(obj.optString("smallUrl"));
					hot.setAccount(ue);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return hot;
	}

	public List getFeeds() {
		return feeds;
	}

	public Booking getHot() {
		return hot;
	}

}
