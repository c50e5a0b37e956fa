/*
 * Shows a pull-to-refresh list of either the user's published items or their favorites, chosen by
 * the feedType argument. onCreateView builds the view: it sets the title and hooks up
 * FeedListAdapter, PullRefreshListener and the title bar's back action. Each onResume resets page
 * to 0 and calls loadFeed, which sends the matching paged request for the stored user id. The
 * page, items, adapter and pullList fields are package-visible for the listeners and callbacks
 * that are handed this fragment.
 */
package com.seltevia.wowtour.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.FavoriteListRequest;
import com.seltevia.wowtour.request.LandscapeListRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class FeedListFragment extends Fragment {

    /**
     * Replaced in onCreate with the "feedType" argument.
     */
    private String feedType = "publish";
    private CommonTitleBar titleBar;
    private ListView listView;

    PullToRefreshListView pullList;
    FeedListAdapter adapter;

    /**
     * Sent as pageNo with each request, and onResume sets it back to 0.
     */
    int page = 0;

    List items = new ArrayList();

    DisplayImageOptions imageOptions;

    public FeedListFragment() {
        // Built in the no-argument constructor, which the one-argument constructor calls through
        // this(), so every instance gets it. R.drawable.pic shows while loading, for an empty URI
        // and on failure, and images are cached in memory and on disk.
        this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageForEmptyUri(R.drawable.pic)
                .showImageOnFail(R.drawable.pic).showImageOnLoading(R.drawable.pic).build();
    }

    /**
     * feedType is expected to be "publish" or "favorite". Any other value loads nothing and leaves
     * the title unset. It is kept in the arguments, so a fragment the framework makes again shows
     * the same list.
     */
    public FeedListFragment(String feedType) {
        this();
        Bundle args = new Bundle();
        args.putString("feedType", feedType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedType = getArguments().getString("feedType");
    }

    /**
     * Both loaders send the current value of page, so a caller sets page before calling.
     */
    final void loadFeed() {
        if (feedType.equals("publish")) {
            loadPublish();
        } else if (feedType.equals("favorite")) {
            this.loadFavorite();
        }
    }

    private void initList(View view, LayoutInflater inflater) {

        pullList = (PullToRefreshListView) view.findViewById(R.id.pull_list);
        // BOTH allows pulling down from the top and up from the bottom, and either pull reaches
        // PullRefreshListener.
        pullList.setMode(PullToRefreshBase.Mode.BOTH);
        // These are the labels shown while refreshing and when the pull is far enough to release.
        pullList.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        pullList.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
        pullList.setOnRefreshListener(new PullRefreshListener(this));

        adapter = new FeedListAdapter(this);

        listView = pullList.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NoopItemClickListener(this));
    }

    private void loadPublish() {
        LandscapeListRequest request = new LandscapeListRequest(getActivity());
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        request.setPageNo(page);
        // Published items go to PublishListCallback, while favorites go to
        // FavoriteListCallback.
        request.request(new PublishListCallback(this));
    }

    private void loadFavorite() {
        FavoriteListRequest request = new FavoriteListRequest(getActivity());
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        request.setPageNo(page);
        request.request(new FavoriteListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feeds, container, false);

        titleBar = (CommonTitleBar) view.findViewById(R.id.titleBar);
        titleBar.setRightVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new FinishClickListener(this));
        if (feedType.equals("publish")) {
            titleBar.setTitle("发现的景");
        } else if (feedType.equals("favorite")) {
            titleBar.setTitle("我的收藏");
        }

        initList(view, inflater);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the adapter already exists. Coming back to the foreground
        // always reloads from the first page.
        page = 0;
        this.loadFeed();
    }
}
