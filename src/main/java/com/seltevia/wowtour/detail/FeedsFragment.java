/*
 * Shows a pull-to-refresh list of Itinerary feed entries drawn by FeedAdapter. Arguments are read
 * in onCreate, the view and list are built in onCreateView, and the first page is requested in
 * onActivityCreated; replies go to FeedsLoadCallback and pulls to FeedsRefreshListener, both given
 * this fragment. The fragment also acts as the player's VoiceCallback, posting label tasks to the
 * UI thread, and opens action-sheet and tag popups whose listeners reach back into feeds and
 * adapter. copyFeedsToApp and indexOfItem keep App.recentItems aligned with the feed for the
 * detail pager.
 */
package com.seltevia.wowtour.detail;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.request.FeedsListRequest;
import com.seltevia.wowtour.request.MyFeedsRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceCallback;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity feed. "all" loads everyone's feed as a main tab; any other type loads the feed of
 * personId and closes its host on back.
 */
public class FeedsFragment extends Fragment implements VoiceCallback {

	/**
	 * Compared with "all" in loadFeeds and onCreateView to choose both the request and the title.
	 */
	private String feedType = "all";
	/**
	 * Whose feed MyFeedsRequest asks for when feedType is not "all".
	 */
	private String personId;
	private String personName;
	private CommonTitleBar titleBar;
	private ListView listView;

	PullToRefreshListView pullList;
	FeedAdapter adapter;

	/**
	 * Page number sent with the next request; starts at 0.
	 */
	int page = 0;

	/**
	 * Raw list of Itinerary entries, shared with the popup listeners, which edit and remove
	 * entries in place.
	 */
	List feeds = new ArrayList();

	/**
	 * Built once per instance: cached in memory and on disk, with R.drawable.pic shown while
	 * loading, on failure and for an empty URI.
	 */
	DisplayImageOptions imageOptions;

	public FeedsFragment() {
		this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageForEmptyUri(R.drawable.pic)
				.showImageOnFail(R.drawable.pic).showImageOnLoading(R.drawable.pic).build();
	}

	/**
	 * The arguments keep the three, so a fragment the framework makes again shows the same feed.
	 */
	public FeedsFragment(String feedType, String personId, String personName) {
		// Runs the no-argument constructor first so imageOptions is built on this path too.
		this();
		Bundle args = new Bundle();
		args.putString("feedType", feedType);
		args.putString("personId", personId);
		args.putString("personName", personName);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the arguments set by the three-argument constructor.
		feedType = getArguments().getString("feedType");
		personId = getArguments().getString("personId");
		personName = getArguments().getString("personName");
	}

	/**
	 * Requests the current page; FeedsLoadCallback applies it.
	 */
	final void loadFeeds() {
		// Both requests carry the current user id and page; only the person feed adds personId.
		if (feedType.equals("all")) {
			FeedsListRequest request = new FeedsListRequest(getActivity());
			request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
			request.setPageNo(page);
			request.request(new FeedsLoadCallback(this));
		} else {
			MyFeedsRequest request = new MyFeedsRequest(getActivity());
			request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
			request.setPersonId(personId);
			request.setPageNo(page);
			request.request(new FeedsLoadCallback(this));
		}
	}

	/**
	 * Replaces App.recentItems with the feeds' landscapes in feed order, for the "temp" detail
	 * pager.
	 */
	void copyFeedsToApp() {
		App.recentItems.clear();
		for (int i = 0; i < feeds.size(); i++) {
			// Each entry must be an Itinerary; the copy holds its landscape, so position i here is
			// row i of the feed.
			App.recentItems.add(((Itinerary) feeds.get(i)).getLandscape());
		}
	}

	/**
	 * Position of the first copied landscape with this id, or 0.
	 */
	int indexOfItem(String landscapeId) {
		// With ids [a, b, a], looking up a gives 0 and b gives 1.
		for (int i = 0; i < App.recentItems.size(); i++) {
			if (((Landscape) App.recentItems.get(i)).getId().equals(landscapeId)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Action sheet for a voice row. The owner sees change tag and delete; anyone else sees report.
	 */
	void showVoicePopup(Itinerary item) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.voice_pop, null);

		View menu = view.findViewById(R.id.menu);
		// The slide-in animation is attached to the menu before the popup shows it.
		menu.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom));

		PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());

		// Anchored to the activity's R.id.main view, so the host layout must contain that id.
		popup.showAtLocation((View) getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		FeedVoicePopupClickListener clickListener = new FeedVoicePopupClickListener(this, popup, item);
		// All four buttons share one listener that switches on view id.
		view.findViewById(R.id.report).setOnClickListener(clickListener);
		view.findViewById(R.id.cancel).setOnClickListener(clickListener);
		view.findViewById(R.id.change_tag).setOnClickListener(clickListener);
		view.findViewById(R.id.delete).setOnClickListener(clickListener);
		// Ownership test: the spot's getName is compared with the stored user id.
		if (item.getSpot().getName().equals(UserPrefs.getInstance(getActivity()).getUserId())) {
			view.findViewById(R.id.report).setVisibility(View.GONE);
			view.findViewById(R.id.change_tag).setVisibility(View.VISIBLE);
			view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.report).setVisibility(View.VISIBLE);
			view.findViewById(R.id.change_tag).setVisibility(View.GONE);
			view.findViewById(R.id.delete).setVisibility(View.GONE);
		}

		view.setOnClickListener(clickListener);
	}

	/**
	 * Full-screen popup of the five tag buttons; a choice or an outside tap closes it.
	 */
	void showTagPopup(Itinerary item) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.tag_pop, null);

		PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAtLocation((View) getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		FeedTagClickListener clickListener = new FeedTagClickListener(this, popup, item);
		// The background layout shares the listener; its id falls to the default case, which only
		// dismisses.
		view.findViewById(R.id.tag_layout).setOnClickListener(clickListener);
		int[] ids = { R.id.express, R.id.black, R.id.blessing, R.id.praise, R.id.move };
		for (int i = 0; i < ids.length; i++) {
			ImageButton button = (ImageButton) view.findViewById(ids[i]);
			button.setOnClickListener(clickListener);
			Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.tag_in_bottom);
			// Staggers the buttons: the fifth starts 4 * 50 = 200 ms after the first.
			animation.setStartOffset(i * 50);
			button.startAnimation(animation);
		}
	}

	private void initList(View view) {
		pullList = (PullToRefreshListView) view.findViewById(R.id.pull_list);
		// A pull down reloads from page 0; a pull up appends the next page.
		pullList.setMode(Mode.BOTH);
		pullList.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
		pullList.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
		pullList.setOnRefreshListener(new FeedsRefreshListener(this));

		// adapter is assigned only here, so onResume and the callbacks depend on onCreateView
		// having run.
		adapter = new FeedAdapter(this);

		listView = pullList.getRefreshableView();
		listView.setAdapter(adapter);
	}

	/**
	 * Called on a background thread by the player; the label is animated on the UI thread.
	 */
	@Override
	public void onPlayStarted(Object label) {
		// isAdded guards against a detached fragment, whose getActivity would return null.
		if (isAdded()) {
			getActivity().runOnUiThread(new ShowLabelTask(this, label));
		}
	}

	@Override
	public void onPlayStopped(Object label) {
		if (isAdded()) {
			getActivity().runOnUiThread(new HideLabelTask(this, label));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first page load waits for the host activity, since the requests take getActivity as
		// context.
		loadFeeds();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.feeds, container, false);

		titleBar = (CommonTitleBar) view.findViewById(R.id.titleBar);
		titleBar.setRightVisibility(View.GONE);
		if (feedType.equals("all")) {
			titleBar.setTitle("动态");
			// The main-tab feed has no back button.
			titleBar.setLeftVisibility(View.GONE);
		} else {
			// The name is null when the host opened before the person's detail arrived.
			titleBar.setTitle(personName == null ? "TA的动态" : personName + "的动态");
			titleBar.setOnLeftClickListener(new FeedsBackClickListener(this));
		}

		initList(view);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws rows on every return to the foreground, picking up data changed while the
		// fragment was paused.
		adapter.notifyDataSetChanged();
	}
}
