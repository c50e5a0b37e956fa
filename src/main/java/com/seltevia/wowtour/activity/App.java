/*
 * Holds process-wide state that screens read and write directly as public static fields, and sets
 * up the image loader once per process. Application.onCreate runs before any activity, so the
 * loader is initialised before a screen can display images. The published fields are written
 * together by LandscapeSubmitCallback and read when the share message is built.
 */
package com.seltevia.wowtour.activity;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.UserProfile;

/**
 * Application-wide state. landscapes holds the main landscape list, recentItems the "temp" list of
 * DetailActivity. justPublished, publishedId, publishedName and publishedPicture describe the landscape
 * just published.
 */
public class App extends Application {

	/**
	 * Starts as an empty profile; CityChoiceListener writes its region and LandscapeSubmitCallback
	 * reads its nickname.
	 */
	public static UserProfile userProfile = new UserProfile();
	public static List landscapes = new ArrayList();
	public static List recentItems = new ArrayList();

	/**
	 * Both option sets are identical: memory and disk caching on, and small_head shown while
	 * loading, for an empty URI and on failure.
	 */
	public static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.showImageOnLoading(R.drawable.small_head)
			.showImageForEmptyUri(R.drawable.small_head)
			.showImageOnFail(R.drawable.small_head).build();
	public static DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.showImageOnLoading(R.drawable.small_head)
			.showImageForEmptyUri(R.drawable.small_head)
			.showImageOnFail(R.drawable.small_head).build();

	/**
	 * Set to true on a successful publish, together with the three fields below.
	 */
	public static boolean justPublished;
	public static String publishedId;
	public static String publishedName;
	public static String publishedPicture;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
