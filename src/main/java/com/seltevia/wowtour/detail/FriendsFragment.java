/*
 * Displays a pull-to-refresh list whose title bar, header row and data request all depend on the
 * list type read back from the fragment arguments. onCreate restores type, keyword and landscape
 * id; onCreateView sets up the title bar and list; onResume calls refreshData, which sends the
 * request for the current type. Each request's callback, a separate class in this package, later
 * writes into friendList and notifies adapter. The two setters also write into the arguments, so
 * they need the bundle that the String constructor creates.
 */
package com.seltevia.wowtour.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.CheckFriendRequest;
import com.seltevia.wowtour.request.CheckNumRequest;
import com.seltevia.wowtour.request.FriendListRequest;
import com.seltevia.wowtour.request.LandscapePraiseListRequest;
import com.seltevia.wowtour.request.SearchFriendRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of four lists chosen by listType: "friends", "accept", "search" or "praise". All four
 * share friendList and adapter, and the callbacks write into them directly. The type, keyword and
 * landscape id are kept in the arguments, so a fragment the framework makes again shows the same
 * list.
 */
public class FriendsFragment extends Fragment {
    /**
     * Package-visible so the response callbacks can call onRefreshComplete on it.
     */
    PullToRefreshListView pullListView;
    private String searchKeyword;
    private ListView listView;
    FriendListAdapter adapter;
    /**
     * Raw list; its element type depends on the mode, for example Comment objects in praise mode.
     */
    List friendList = new ArrayList();
    private CommonTitleBar titleBar;
    /**
     * Overwritten in onCreate from the arguments; a null value there would throw at the first
     * equals in onCreateView.
     */
    String listType = "friends";
    /**
     * Inflated only in friends mode and stays null otherwise; RedIconCallback reads it.
     */
    View headerView;
    private String landscapeId;

    public FriendsFragment() {
    }

    /**
     * Putting the type in arguments rather than only a field lets the framework restore it when it
     * recreates the fragment.
     */
    public FriendsFragment(String  type) {
        Bundle args = new Bundle();
        args.putString("listType", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keyword and landscapeId come back null unless their setters stored them first.
        listType = getArguments().getString("listType");
        searchKeyword = getArguments().getString("keyword");
        landscapeId = getArguments().getString("landscapeId");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View friendsView = inflater.inflate(R.layout.friends, container, false);
        titleBar = (CommonTitleBar) friendsView.findViewById(R.id.titleBar);
        // An unmatched type keeps the title bar's layout defaults and attaches no click handlers.
        if (listType.equals("friends")) {
            titleBar.setTitle("好友");
            titleBar.setRightText("添加");
            titleBar.setLeftVisibility(View.GONE);
            titleBar.setOnRightClickListener(new SearchFriendsClickListener(this));
        } else if (listType.equals("accept")) {
            titleBar.setTitle("好友请求");
            titleBar.setRightVisibility(View.GONE);
            titleBar.setOnLeftClickListener(new AcceptBackClickListener(this));
        } else if (listType.equals("search")) {
            titleBar.setTitle("查找好友");
            titleBar.setRightVisibility(View.GONE);
            titleBar.setOnLeftClickListener(new SearchBackClickListener(this));
        }else if(listType.equals("praise")){
            titleBar.setTitle("赞过景的人");
            titleBar.setRightVisibility(View.GONE);
            titleBar.setOnLeftClickListener(new PraiseBackClickListener(this));
        }
        initViews(friendsView, inflater);
        return friendsView;
    }

    private void initViews(View friendsView, LayoutInflater inflater) {
        pullListView = (PullToRefreshListView) friendsView.findViewById(R.id.pull_list);
        // Only pulling from the top triggers a refresh; there is no pull-up paging.
        pullListView.setMode(Mode.PULL_FROM_START);
        pullListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        pullListView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
        pullListView.setOnRefreshListener(new FriendsRefreshListener(this));
        adapter = new FriendListAdapter(this);
        listView = pullListView.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FriendItemClickListener(this));
        // A friend_item row is reused as the entry to pending requests: accept hidden, arrow
        // shown, and a click on rl_friend opens the confirmation screen.
        if(listType.equals("friends")){
            headerView = inflater.inflate(R.layout.friend_item, null);
            headerView.findViewById(R.id.accept).setVisibility(View.GONE);
            headerView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
            ((TextView)headerView.findViewById(R.id.nick_name)).setTextSize(18);
            ((TextView)headerView.findViewById(R.id.nick_name)).setText("好友申请");
            ((ImageView)headerView.findViewById(R.id.header)).setImageResource(R.drawable.add_friend_default);
            listView.addHeaderView(headerView);
            headerView.findViewById(R.id.rl_friend).setOnClickListener(new ConfirmFriendsClickListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment becomes visible again, so returning from the search or
        // confirmation screen shows fresh data.
        refreshData();
    }

    private void loadFriendList() {

        FriendListRequest request = new FriendListRequest(getActivity());
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        // FriendsLoadCallback handles this response and writes into the shared list.
        request.request(new FriendsLoadCallback(this));
    }
    private void loadPraiseList() {

        LandscapePraiseListRequest request = new LandscapePraiseListRequest(getActivity());
        // Sends the landscape id stored by setLandscapeId, or null if it was never called.
        request.setLandscapeId(landscapeId);
        // Asks only for the first page of at most 100 people; nothing requests later pages.
        request.setPageNo(0);
        request.setPageSize(100);
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        request.request(new PraiseListCallback(this));
    }

    private void loadAcceptList() {

        CheckFriendRequest request = new CheckFriendRequest(getActivity());
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        // The accept-mode response is handled by AcceptListCallback, which replaces the whole list
        // on status 0.
        request.request(new AcceptListCallback(this));
    }


    private void loadSearchResults() {
        SearchFriendRequest request = new SearchFriendRequest(getActivity());
        // Uses the keyword from the arguments or from setSearchKeyword.
        request.setKeyword(searchKeyword);
        request.setUserId( UserPrefs.getInstance(getActivity()).getUserId());
        request.request(new SearchResultCallback(this));
    }

    /**
     * Package-private so other classes in this package can start a reload; friends mode sends two
     * independent requests whose responses may come back in either order.
     */
    final void refreshData() {
        if (listType.equals("friends")) {
            loadRedIconStatus();
            loadFriendList();
        } else if (listType.equals("accept")) {
            loadAcceptList();
        } else if (listType.equals("search")) {
            loadSearchResults();
        }else if(listType.equals("praise")){
        	loadPraiseList();
        }
    }

    /**
     * Fetches the new-request count that RedIconCallback turns into the badge on headerView.
     */
    private void loadRedIconStatus() {
        CheckNumRequest request = new CheckNumRequest(getActivity());
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        request.request(new RedIconCallback(this));
    }

    /**
     * Writes both the field and the arguments so the keyword survives recreation; the new value is
     * only used by the next refreshData.
     */
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        getArguments().putString("keyword", keyword);
    }
	/**
	 * Same pattern as setSearchKeyword; must run before onResume for the first praise request to
	 * carry this id.
	 */
	public void setLandscapeId(String landscapeId) {
		this.landscapeId = landscapeId;
		getArguments().putString("landscapeId", landscapeId);
	}
}
