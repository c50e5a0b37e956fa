/*
 * Shows a pull-to-refresh list of landscapes and drives three flows from it: paged loading by
 * scope and sort order or by search keyword, favorite toggling, and posting a photo. The photo
 * flow chains activity results. An album pick (1) goes on to crop (3), a camera capture (2) is
 * shrunk in place, and both end in the describe screen (4); cancelling that screen repeats the
 * choice stored in pendingAction. A full-screen tag popup offers five buttons for recording a
 * voice comment; their touch listeners set tagLabel and forward events to gestureHelper, whose
 * TagPopupListener uploads the result. Helper listener classes read and write the package-private
 * fields directly, so those fields are shared state.
 */
package com.seltevia.wowtour.detail;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.DiscribeActivity;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.request.LandscapePraiseUpdateRequest;
import com.seltevia.wowtour.request.LandscapeSearchRequest;
import com.seltevia.wowtour.request.NearbyFeedRequest;
import com.seltevia.wowtour.util.CacheDirs;
import com.seltevia.wowtour.util.CommonUtils;
import com.seltevia.wowtour.util.DensityUtil;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceRecordDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LandscapeFragment extends Fragment {
	PullToRefreshListView refreshListView;
	DisplayImageOptions imageOptions;
	LandscapeAdapter adapter;
	private String keyword;
	/**
	 * Page number for the next load; setKeyword and each sort menu choice reset it to 0.
	 */
	int page;
	/**
	 * Sort order sent with the feed request; the sort menu sets "time" or "hot".
	 */
	String sortBy = "time";
	/**
	 * "specified" makes loadData run the keyword search; other values, such as "nearby" and "all",
	 * are sent as the feed request's search type.
	 */
	String scope = "nearby";
	String sortTitle="附近的景";
	/**
	 * Read by initTitleBar and initList in onCreateView; when true, the title bar is hidden and no
	 * search header is added.
	 */
	private boolean titleHidden;
	private ListView listView;
	TextView titleView;
	/**
	 * Tag text sent with a voice upload. Each tag button's touch listener overwrites it on press,
	 * and the start value equals the one the move button sets.
	 */
	String tagLabel = "哔...";
	/**
	 * Raw list whose elements are cast to Landscape; the positions given to toggleFavorite and
	 * MarkToggleCallback index into it.
	 */
	List items = new ArrayList();
	/**
	 * Photo source last chosen in the update menu, replayed in onActivityResult when the describe
	 * screen is cancelled.
	 */
	String pendingAction = "";
	/**
	 * Target file for camera output and crop output; createPhotoUri replaces it on each pick or
	 * capture.
	 */
	private Uri photoUri;
	/**
	 * EXIF location of the last album pick, held until the crop result arrives and passed to the
	 * describe screen.
	 */
	private GeoPoint location;
	VoiceRecordDialog gestureHelper;
	/**
	 * Assigned only in showTagPopup, so all five are null until the first tag popup; callbacks
	 * test blackButton before touching them.
	 */
	ImageButton praiseButton, expressButton, blessingButton, moveButton,
			blackButton;
	/**
	 * Shared by the tip popup and the tag popup; null means no popup is tracked.
	 */
	PopupWindow popup = null;

	/**
	 * Sends the opposite of the item's current favorite flag. The local flag changes only when
	 * MarkToggleCallback receives status 0, so a failed request leaves the row unchanged.
	 */
	void toggleFavorite(final int position) {
		LandscapePraiseUpdateRequest request = new LandscapePraiseUpdateRequest(
				getActivity());
		request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
		request.setLandscapeId(((Landscape) items.get(position)).getId());
		request.setPraise(!((Landscape) items.get(position)).isFavorite());
		request.request(new MarkToggleCallback(this, position));
	}

	/**
	 * Requests one page of 10 items. The results are handled by LandscapeLoadCallback.
	 */
	void loadList(int page, String scope, String sortBy) {
		NearbyFeedRequest request = new NearbyFeedRequest(getActivity());
		request.setPageNo(page);
		request.setPageSize(10);
		request.setSearchType(scope);
		request.setSort(sortBy);
		// Location and user id are read from preferences on each call, so every page request uses
		// the values stored at that moment.
		request.setLocation(LocationPrefs.getInstance(getActivity()).getLocation());
		request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
		request.request(new LandscapeLoadCallback(this));
	}

	/**
	 * With the bar shown, tapping the title opens the sort menu and the camera icon opens the
	 * photo source menu.
	 */
	private void initTitleBar(View view) {
		if (this.titleHidden) {
			view.findViewById(R.id.titleBar).setVisibility(View.GONE);
		} else {
			titleView = (TextView) view.findViewById(R.id.title);
			titleView.setText("附近的景");

			titleView.setOnClickListener(new SortPopupClickListener(this));
			view.findViewById(R.id.camera).setOnClickListener(
					new UpdatePopupClickListener(this));
			view.findViewById(R.id.back).setVisibility(View.GONE);
			view.findViewById(R.id.back).setOnClickListener(
					new FinishActivityClickListener(this));
		}
	}

	/**
	 * Acts as a toggle. If a popup is tracked, this call only dismisses it and shows nothing.
	 * Otherwise it builds and shows a tip filled with the four counts, whose dismiss listener
	 * clears popup so the next call can show a tip again.
	 */
	final void showLandscapeTip(View v, int viewCount, int likeCount, int voiceCount,
			int commentCount) {
		if (popup != null) {
			popup.dismiss();
		} else {
			View contentView = LayoutInflater.from(getActivity()).inflate(
					R.layout.message_pop, null);
			TextView label = (TextView) contentView.findViewById(R.id.message);
			label.setText(String.format(getActivity().getResources()
					.getString(R.string.landscape_message), viewCount, likeCount,
					voiceCount, commentCount));
			popup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			popup.setOutsideTouchable(true);
			popup.setFocusable(true);
			popup.setAnimationStyle(android.R.style.Animation_Dialog);
			popup.setBackgroundDrawable(new BitmapDrawable());
			// Offsets of -30dp and -80dp move the tip left of and above the anchor's lower-left
			// corner; dip2px converts them to pixels for the screen density.
			popup.showAsDropDown(v, DensityUtil.dip2px(getActivity(), -30.0F),
					DensityUtil.dip2px(getActivity(), -80.0F));
			popup.setOnDismissListener(new PopupDismissListener(this));
		}
	}

	/**
	 * Builds the full-screen voice tag chooser for one landscape and wires each of its five
	 * buttons to a touch listener.
	 */
	void showTagPopup(Landscape landscape) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.tag_pop, null);
		RelativeLayout root = (RelativeLayout) view.findViewById(R.id.tag_layout);

		// Full-screen popup. No dismiss listener is attached, so only dismissPopup clears popup.
		popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAtLocation((View) getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		view.findViewById(R.id.lable).setVisibility(View.VISIBLE);

		this.praiseButton = (ImageButton) view.findViewById(R.id.praise);
		this.expressButton = (ImageButton) view.findViewById(R.id.express);
		this.moveButton = (ImageButton) view.findViewById(R.id.move);
		this.blackButton = (ImageButton) view.findViewById(R.id.black);
		this.blessingButton = (ImageButton) view.findViewById(R.id.blessing);
		// TagPopupListener.onFinish reads this tag back from the pressed view to learn which
		// landscape the recording belongs to.
		this.praiseButton.setTag(landscape);
		this.blackButton.setTag(landscape);
		this.blessingButton.setTag(landscape);
		this.moveButton.setTag(landscape);
		this.expressButton.setTag(landscape);
		// Each button uses the same slide-in animation, and the start offsets stagger them 50 ms
		// apart: 0, 50, 100, 150 and 200 ms.
		Animation expressAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.tag_in_bottom);
		this.expressButton.startAnimation(expressAnimation);
		Animation complainAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.tag_in_bottom);
		complainAnimation.setStartOffset(50L);
		this.blackButton.setAnimation(complainAnimation);
		Animation wishAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.tag_in_bottom);
		wishAnimation.setStartOffset(100L);
		this.blessingButton.setAnimation(wishAnimation);
		Animation praiseAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.tag_in_bottom);
		praiseAnimation.setStartOffset(150L);
		this.praiseButton.setAnimation(praiseAnimation);
		Animation moveAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.tag_in_bottom);
		moveAnimation.setStartOffset(200L);
		this.moveButton.setAnimation(moveAnimation);
		// On press, each listener hides the other four buttons and sets tagLabel before passing
		// the event to gestureHelper.
		this.praiseButton.setOnTouchListener(new PraiseTouchListener(this));
		this.blackButton.setOnTouchListener(new ComplainTouchListener(this));
		this.blessingButton.setOnTouchListener(new WishTouchListener(this));
		this.moveButton.setOnTouchListener(new MoanTouchListener(this));
		this.expressButton.setOnTouchListener(new ConfessTouchListener(this));
		root.setOnClickListener(new TagOutAnimationClickListener(this));
	}

	/**
	 * Opens the describe screen for the file at photoUri. Coordinates are added only when a
	 * location is given, and the result returns as request 4.
	 */
	private void openDescribe(GeoPoint location) {
		Intent intent = new Intent(getActivity(), DiscribeActivity.class);
		intent.putExtra("url", this.photoUri.getPath());
		if (location != null) {
			intent.putExtra("longitude", location.getLongitude());
			intent.putExtra("latitude", location.getLatitude());
		}
		startActivityForResult(intent, 4);
	}

	/**
	 * Reads the file path column of the first row and parses its EXIF GPS tags. Returns null when
	 * the path or either coordinate is missing, or on I/O errors.
	 */
	private GeoPoint readExifLocation(Uri uri) {
		GeoPoint location = null;
		try {
			Cursor cursor = getActivity().getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			// The query asks only for the DATA column, so index 0 of the first row is the file
			// path.
			cursor.moveToFirst();
			String path = cursor.getString(0);
			cursor.close();
			if (path != null) {
				ExifInterface exif = new ExifInterface(path);
				String longitudeString = exif
						.getAttribute("GPSLongitude");
				String longitudeRef = exif
						.getAttribute("GPSLongitudeRef");
				String latitudeString = exif.getAttribute("GPSLatitude");
				String latitudeRef = exif.getAttribute("GPSLatitudeRef");
				// Only the two values are checked; either reference string may still be null when
				// it reaches parseCoordinate.
				if ((longitudeString != null) && (latitudeString != null)) {
					float longitude = CommonUtils.parseCoordinate(
							longitudeString, longitudeRef);
					float latitude = CommonUtils.parseCoordinate(
							latitudeString, latitudeRef);
					location = new GeoPoint(longitude, latitude);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return location;
	}

	/**
	 * Shows the sort menu as a full-screen window anchored to the bottom of the activity's main
	 * view, with the menu sliding in from the bottom.
	 */
	final void showSortPopup() {
		View view = LayoutInflater.from(
				getActivity()).inflate(R.layout.landscape_sort_pop, null);
		View menuView = view.findViewById(R.id.menu);
		menuView.setAnimation(AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_in_bottom));
		// The listener gets the window so each menu choice can dismiss it.
		PopupWindow window = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAtLocation(
				(View) getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0, 0);
		SortMenuClickListener listener = new SortMenuClickListener(this, window);
		view.findViewById(R.id.nearby).setOnClickListener(listener);
		view.findViewById(R.id.hot).setOnClickListener(listener);
		view.findViewById(R.id.cancel).setOnClickListener(listener);
		view.findViewById(R.id.isnew).setOnClickListener(listener);
		view.setOnClickListener(listener);
	}

	/**
	 * Keyword search counterpart of loadList, using the same page size of 10;
	 * LandscapeSearchCallback handles the results.
	 */
	private void loadSpecified(int page, String sortBy, String keyword) {
		LandscapeSearchRequest request = new LandscapeSearchRequest(getActivity());
		request.setCondition(keyword);
		request.setSort(sortBy);
		request.setPageNo(page);
		request.setPageSize(10);
		request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
		request.request(new LandscapeSearchCallback(this));
	}

	private void initList(View view) {
		refreshListView = ((PullToRefreshListView) view
				.findViewById(R.id.pull_list));
		// BOTH allows pulling from either end, and LandscapeRefreshListener handles both directions.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
		refreshListView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
		
		refreshListView.setOnRefreshListener(new LandscapeRefreshListener(this));
		adapter = new LandscapeAdapter(this);
		listView = refreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EmptyItemClickListener(this));

		// Only a fragment whose title bar is shown gets the search header, so one built with
		// setTitleHidden(true) has no search entry.
		if (!this.titleHidden) {
			View headerView = LayoutInflater.from(getActivity()).inflate(
					R.layout.search_bar, null);
			View actionView = headerView.findViewById(R.id.ll_search);

			actionView.setOnClickListener(new LandscapeSearchClickListener(this));

			listView.addHeaderView(headerView);
		}
	}

	/**
	 * Names a new JPEG in the cache's image directory after the current time in milliseconds, so
	 * each call points at a new file.
	 */
	private void createPhotoUri() {
		photoUri = Uri.fromFile(new File(CacheDirs.getCacheDirectory(
				getActivity(), "image") + File.separator + System.currentTimeMillis()
				+ ".jpg"));
	}

	/**
	 * Uses the same full-screen menu setup as showSortPopup; UpdateMenuClickListener handles the
	 * album, camera and cancel choices.
	 */
	final void showUpdatePopup() {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_update_pop, null);
		View menuView = view.findViewById(R.id.menu);
		menuView.setAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_in_bottom));

		PopupWindow window = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAtLocation((View) getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		UpdateMenuClickListener listener = new UpdateMenuClickListener(this, window);
		view.findViewById(R.id.album).setOnClickListener(listener);
		view.findViewById(R.id.camera).setOnClickListener(listener);
		view.findViewById(R.id.cancel).setOnClickListener(listener);
		view.setOnClickListener(listener);
	}

	/**
	 * The camera app writes the full-size shot straight to photoUri, so request 2 finds the file
	 * there ready to shrink.
	 */
	final void takePhoto() {
		createPhotoUri();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, 2);
	}

	/**
	 * A new photoUri is made here as well, because the crop step that follows an album pick writes
	 * its output to it.
	 */
	final void pickPhoto() {
		createPhotoUri();

		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, 1);
	}

	/**
	 * Does nothing when no popup is tracked, so repeated calls are harmless.
	 */
	final void dismissPopup() {
		if (this.popup != null) {
			this.popup.dismiss();
			this.popup = null;
		}
	}

	/**
	 * Decodes the image at roughly the target size. A bounds-only pass reads the original size,
	 * the longer side divided by its target gives the scale, and the scale plus one becomes the
	 * sample size. Any exception returns null, including the division by zero a zero target
	 * causes.
	 */
	public Bitmap decodeScaledBitmap(String imagePath, int targetWidth,
			int targetHeight) {
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, opts);
			int originWidth = opts.outWidth;
			int originHeight = opts.outHeight;
			double scaleSize;
			if (originWidth > originHeight) {
				// Example: a 4000x3000 image with a 720 target gives 4000/720 = 5 by integer
				// division, targetHeight 3000/5 = 600 and sample size 6. An image no larger than
				// the target gives scale 0 and sample size 1.
				scaleSize = originWidth / targetWidth;
				targetHeight = (int) (originHeight / scaleSize);
			} else {
				scaleSize = originHeight / targetHeight;
				targetWidth = (int) (originWidth / scaleSize);
			}
			BitmapFactory.Options outOpts = new BitmapFactory.Options();
			outOpts.inSampleSize = (int) scaleSize + 1;

			outOpts.inJustDecodeBounds = false;
			outOpts.outWidth = targetWidth;
			outOpts.outHeight = targetHeight;
			return BitmapFactory.decodeFile(imagePath, outOpts);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * With scope "specified", a search runs only once a keyword is set, and it is always sorted by
	 * "hot"; without a keyword nothing is requested. Any other scope loads the feed with the
	 * current sort.
	 */
	public void loadData() {
		if (this.scope.equals("specified")) {
			if (this.keyword != null) {
				loadSpecified(this.page, "hot", this.keyword);
			}
		} else {
			loadList(this.page, this.scope, this.sortBy);
		}
	}

	/**
	 * Asks a crop activity for a square 640x640 JPEG written to photoUri rather than returned in
	 * the intent. The result returns as request 3, whose describe screen then reads photoUri.
	 */
	public void cropPhoto(Uri url) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(url, "image/*");

		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", 640);
		intent.putExtra("outputY", 640);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 3);
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	/**
	 * Replaces the list that toggleFavorite and MarkToggleCallback index by position.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	/**
	 * Has effect only before onCreateView, where initTitleBar and initList read the flag.
	 */
	public void setTitleHidden(boolean hidden) {
		this.titleHidden = hidden;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	/**
	 * Resets page to 0 so the next search starts at the first page; it does not start a load by
	 * itself.
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
		this.page = 0;
	}

	/**
	 * Starts the first load, then creates gestureHelper and gives it a TagPopupListener. The tag
	 * buttons' touch listeners call gestureHelper, so it must exist before any tag popup is used.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
		gestureHelper = new VoiceRecordDialog(getActivity());
		gestureHelper.setListener(new TagPopupListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap= null;
		// Result codes other than RESULT_OK reach the switch only for request 4, so a cancelled
		// describe screen can be handled.
		if (resultCode != Activity.RESULT_OK && requestCode != 4)
			return;
		// 1: album pick, 2: camera shot, 3: crop, 4: describe screen
		switch (requestCode) {
		case 1:
			// The location is saved here because case 3 sends the cropped copy at photoUri to the
			// describe screen and attaches this location to it.
			location = readExifLocation(data.getData());
			cropPhoto(data.getData());
			break;
		case 2:
			// Shrinks the captured image and rewrites it in place as JPEG quality 90 before
			// opening the describe screen. A shot that can't be decoded is left as it is and
			// nothing opens.
			bitmap = decodeScaledBitmap(this.photoUri.getPath(), 720, 720);
			if (bitmap == null) {
				break;
			}
			File image = new File(this.photoUri.getPath());
			try {
				FileOutputStream stream = new FileOutputStream(image);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
				// Camera shots get no location; only album picks have their EXIF data read.
				openDescribe(null);
				stream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			// A crop that returns no data intent opens nothing.
			if (data != null) {
				openDescribe(location);
			}
			break;
		case 4:
			// describe screen cancelled: pick a photo again the same way
			if (resultCode == Activity.RESULT_CANCELED) {
				// This string must match the one UpdateMenuClickListener stores for the album
				// choice.
				if (pendingAction.equals("alumb"))
					pickPhoto();
				else if (pendingAction.equals("camera")) {
					takePhoto();
				}
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// imageOptions is built before initList creates the adapter. Its placeholder drawable
		// shows while loading, on failure and for empty URIs, with memory and disk caching on.
		View root = inflater.inflate(R.layout.landscape_list, container, false);
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		imageOptions = builder.cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.pic)
				.showImageOnFail(R.drawable.pic)
				.showImageOnLoading(R.drawable.pic).build();
		initList(root);
		initTitleBar(root);
		return root;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreateView always runs before onResume, so adapter is set here; redrawing on each
		// resume shows changes made to items while the fragment was paused.
		adapter.notifyDataSetChanged();
	}
}
