/*
 * Shows one landscape entry as a list: a header holds its picture, owner, time, description,
 * praise count and avatars, place and latest comment, and a TourListAdapter supplies the rows.
 * onCreateView wires the header views, binds whatever voiceDetail holds, then calls loadDetail.
 * DetailLoadCallback swaps in the server's copy and binds again, and a praise toggle reloads the
 * same way. voiceDetail and adapter are package-visible because the listeners and callbacks in
 * this package read and replace them. Two popups act on one voice item: showVoicePopup offers
 * report, change tag or delete, and showTagPopup animates five tag buttons in and out.
 */
package com.seltevia.wowtour.detail;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.activity.CommentActivity;
import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.activity.ImageViewActivity;
import com.seltevia.wowtour.activity.MapActivity;
import com.seltevia.wowtour.activity.PraiseFriendsActivity;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.model.Notice;
import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.request.LandscapeDetailRequest;
import com.seltevia.wowtour.request.LandscapePraiseUpdateRequest;
import com.seltevia.wowtour.util.DensityUtil;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceCallback;
import com.seltevia.wowtour.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VoiceDetailFragment extends Fragment implements OnClickListener, VoiceCallback {
    private ImageView picView;
    private CircleImageView ownerAvatar;
    private TextView nickNameView;
    private TextView createTimeView;
    private TextView descriptionView;
    private TextView likeView;
    private TextView cityView;
    private TextView praiseView;
    private TextView voiceCountView;
    private TableRow likeHeaderRow;
    private LinearLayout cityLayout;
    private LinearLayout praiseLayout;
    private TextView commentSendView;
    private TextView commentCountView;
    private TextView commentTextView;
    private LinearLayout commentShowLayout;
    private TextView addressView;
    private CircleImageView commentAvatar;

    private ListView detailList;
    /**
     * Replaced whole by DetailLoadCallback. Until the first load answers it may hold only the id
     * rebuilt in onCreate.
     */
    Landscape voiceDetail;
    /**
     * Created in onCreateView. The delete, tag and load callbacks call notifyDataSetChanged on it,
     * so it must exist before any of them answers.
     */
    TourListAdapter adapter;

    /**
     * The framework uses this constructor when it recreates the fragment. addressView then stays
     * null, and bindData skips it.
     */
    public VoiceDetailFragment() {
    }

    /**
     * addressView belongs to the host. bindData fills it from the cover only while it is empty, so
     * text the host already set is kept. A view can't be kept in the arguments: a fragment the
     * framework makes again has none, and gets its landscape back by the id kept there.
     */
    public VoiceDetailFragment(TextView addressView) {
        this.addressView = addressView;
        setArguments(new Bundle());
    }

    /**
     * Starts one animation per view, each one 50 ms later than the one before: five views start at
     * 0, 50, 100, 150 and 200 ms. The first view gets a ConditionalAnimationListener told the view
     * count, and the last gets a ChainedAnimationListener; both wrap lastAnimationListener, and
     * views in between get none. With a single view the else-if is never reached, so only the
     * ConditionalAnimationListener is set.
     */
    final void animateViews(Context context, List<View> views, int animationId, AnimationListener lastAnimationListener) {
        for (int i = 0, len = views.size(); i < len; i++) {
            Animation animation = AnimationUtils.loadAnimation(context, animationId);
            animation.setStartOffset(i * 50);
            if (i == 0) {
                animation.setAnimationListener(new ConditionalAnimationListener(this, lastAnimationListener, len));
            } else if (i == views.size() - 1) {
                animation.setAnimationListener(new ChainedAnimationListener(this, lastAnimationListener));
            }
            views.get(i).startAnimation(animation);
        }
    }

    /**
     * Shows the full-screen tag chooser for one voice item. It is reached from the voice popup's
     * change-tag button.
     */
    void showTagPopup(final Scenery voiceItem) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.tag_pop, null);
        RelativeLayout tagLayout = (RelativeLayout) view.findViewById(R.id.tag_layout);
        ImageButton express = (ImageButton) view.findViewById(R.id.express);
        ImageButton move = (ImageButton) view.findViewById(R.id.move);
        ImageButton blessing = (ImageButton) view.findViewById(R.id.blessing);
        ImageButton praise = (ImageButton) view.findViewById(R.id.praise);
        ImageButton black = (ImageButton) view.findViewById(R.id.black);

        // List order sets the stagger: express starts first, and move starts last, 200 ms later.
        // Move's animation is the one that carries the end listener.
        List<View> tags = new ArrayList<View>();
        tags.add(express);
        tags.add(black);
        tags.add(blessing);
        tags.add(praise);
        tags.add(move);

        final PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(null);

        // Shown before the buttons are animated, anchored to the activity's R.id.main view, so
        // that view must exist in the host layout.
        popup.showAtLocation((View) getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // TagClickListener passes this to animateViews for the outgoing animation, so the popup
        // closes when the last tag view's animation ends.
        AnimationListener dismissAnimationListener = new DismissAnimationListener(this, popup);
        OnClickListener clickListener = new TagClickListener(this, voiceItem, tags, dismissAnimationListener);
        tagLayout.setOnClickListener(new TagOutClickListener(this, tags, dismissAnimationListener));
        praise.setOnClickListener(clickListener);
        black.setOnClickListener(clickListener);
        blessing.setOnClickListener(clickListener);
        move.setOnClickListener(clickListener);
        express.setOnClickListener(clickListener);
        // No end listener on the way in, so the popup stays open once the buttons have arrived.
        animateViews(getActivity(), tags, R.anim.tag_in_bottom, null);
    }

    /**
     * Shows the action menu for one voice item. Which buttons appear depends on whether the item
     * belongs to the current user.
     */
    void showVoicePopup(final Scenery voiceItem) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.voice_pop, null);

        View menu = view.findViewById(R.id.menu);
        // setAnimation rather than startAnimation, so the slide begins when the menu is first
        // drawn inside the popup.
        menu.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom));

        final PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());

        popup.showAtLocation((View) getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        OnClickListener clickListener = new VoicePopupClickListener(this, popup, voiceItem);
        Button btn = (Button) view.findViewById(R.id.report);
        btn.setOnClickListener(clickListener);
        btn = (Button) view.findViewById(R.id.cancel);
        btn.setOnClickListener(clickListener);
        btn = (Button) view.findViewById(R.id.change_tag);
        btn.setOnClickListener(clickListener);
        btn = (Button) view.findViewById(R.id.delete);
        btn.setOnClickListener(clickListener);
        // Ownership test: the item's getName() must equal the stored user id, and getName() must
        // not be null. For the owner, report gives way to change tag and delete; for anyone else
        // it is the reverse.
        if (voiceItem.getName().equals(UserPrefs.getInstance(getActivity()).getUserId())) {
            view.findViewById(R.id.report).setVisibility(View.GONE);
            view.findViewById(R.id.change_tag).setVisibility(View.VISIBLE);
            view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.report).setVisibility(View.VISIBLE);
            view.findViewById(R.id.change_tag).setVisibility(View.GONE);
            view.findViewById(R.id.delete).setVisibility(View.GONE);
        }

        // Clicks on the popup's root view go to the same listener, which acts only on the four
        // button ids.
        view.setOnClickListener(clickListener);
    }

    /**
     * Copies voiceDetail into the header views. It runs from onCreateView before the first load
     * answers and again from DetailLoadCallback, so each branch sets both the shown and the hidden
     * state instead of relying on a fresh layout.
     */
    final void bindData() {
        // Picture options: a 300 ms delay before loading, memory and disk caching, and
        // R.drawable.pic while loading, for an empty address and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .delayBeforeLoading(300).cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.pic)
                .showImageForEmptyUri(R.drawable.pic)
                .showImageOnFail(R.drawable.pic).build();
        // The picture comes from the first comment entry's token, and ImageHeightListener then
        // resizes the view to the image's aspect ratio. With no entry the view keeps what it
        // already showed.
        if (getVoiceDetail().getComments().size() > 0 && getVoiceDetail().getComments().get(0) != null) {
            ImageLoader.getInstance().displayImage(getVoiceDetail().getComments().get(0).getToken(), picView, options,
                    new ImageHeightListener(this));
        }
        ImageLoader.getInstance().displayImage(getVoiceDetail().getAddress(), ownerAvatar, App.avatarOptions);
        nickNameView.setText(getVoiceDetail().getIntro());

        createTimeView.setText(FormatUtils.formatTimeAgo(getActivity(), getVoiceDetail().getUpdateTime()));
        // An empty or null phone text hides the description row instead of showing a blank line.
        if (TextUtils.isEmpty(getVoiceDetail().getPhone())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(getVoiceDetail().getPhone());
        }
        cityView.setText(getVoiceDetail().getOpenTime());
        // The praise count shown is getCommentCount(); bindLikers uses the same count to decide
        // whether any avatars are drawn.
        praiseView.setText(String.valueOf(getVoiceDetail().getCommentCount()));
        if (getVoiceDetail().isFavorite()) {
            Drawable drawable = getResources().getDrawable(R.drawable.like_selected);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.like_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseView.setCompoundDrawables(drawable, null, null, null);
        }
        if (getVoiceDetail().getLikeCount() > 0) {
            voiceCountView.setVisibility(View.VISIBLE);
            // For example, a count of 3 shows 3 followed by the fixed suffix; a count of zero
            // hides the view.
            voiceCountView.setText(String.valueOf(getVoiceDetail().getLikeCount()) + "个留声");
        } else {
            voiceCountView.setVisibility(View.GONE);
        }
        bindLikers();

        // Once a non-empty cover has been written, later loads leave it unchanged even if the
        // cover changes.
        if (addressView != null && TextUtils.isEmpty(addressView.getText().toString())) {
            addressView.setText(getVoiceDetail().getCover());
        }
        // With no articles the send-a-comment prompt shows. Otherwise the first article becomes
        // the comment preview, with its author's avatar.
        if (getVoiceDetail().getArticles().size() == 0) {
            commentSendView.setVisibility(View.VISIBLE);
            commentShowLayout.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(getVoiceDetail().getArticles().get(0).getAddress(), commentAvatar, App.avatarOptions);
            commentSendView.setVisibility(View.GONE);
            commentShowLayout.setVisibility(View.VISIBLE);
            // A location with a non-empty code switches the preview to reply form: the location's
            // title followed by the article text.
            if (getVoiceDetail().getArticles().get(0).getLocation() != null && !TextUtils.isEmpty(getVoiceDetail().getArticles().get(0).getLocation().code)) {
                String commentText = "回复 " + getVoiceDetail().getArticles().get(0).getLocation().title + ":" + getVoiceDetail().getArticles().get(0).getDescription();
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(commentText);
                // change color
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFBDBCBC);
                // The span from 0 to 2 greys only the two-character prefix before the space; the
                // title and text keep the default colour.
                spannableBuilder.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentTextView.setText(spannableBuilder);
            }else{
                commentTextView.setText(getVoiceDetail().getArticles().get(0).getDescription());
            }
            // The total shown is getRating(), not the size of the articles list.
            commentCountView.setText("浏览所有" + getVoiceDetail().getRating() + "条评论");
        }
    }

    /**
     * Rebuilds the row of liker avatars under the praise count.
     */
    private void bindLikers() {
        // Cleared first because bindData runs again after every load; without this, each reload
        // would append another set.
        likeHeaderRow.removeAllViews();
        if (getVoiceDetail().getCommentCount() > 0) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .showImageForEmptyUri(R.drawable.small_head)
                    .showImageOnFail(R.drawable.small_head)
                    .showImageOnLoading(R.drawable.small_head).build();
            // At most ten avatars: with 14 entries in getPhotos() the loop stops at i = 10, and
            // with 3 it stops at 3. Each entry must be a Notice.
            for (int i = 0; i < 10 && i < getVoiceDetail().getPhotos().size(); i++) {
                Notice liker = (Notice) getVoiceDetail().getPhotos().get(i);
                CircleImageView avatar = new CircleImageView(getActivity());
                // Placeholder shown until the loader delivers the liker's image from getContent().
                avatar.setImageResource(R.drawable.small_head);
                avatar.setTag(liker.getTitle());
                ImageLoader.getInstance().displayImage(liker.getContent(), avatar, App.avatarOptions);
                avatar.setOnClickListener(new LikerClickListener(this, liker));
                LinearLayout layout = new LinearLayout(getActivity());
                layout.setPadding(5, 0, 5, 0);
                // Each avatar is a 27 by 27 square converted with DensityUtil.dip2px, wrapped in a
                // layout padded 5 on each side.
                layout.addView(avatar, new ActionBar.LayoutParams(DensityUtil.dip2px(getActivity(), 27.0F), DensityUtil.dip2px(getActivity(), 27.0F)));
                layout.setTag(liker.getTitle());
                likeHeaderRow.addView(layout);
            }
        }
    }

    /**
     * Fetches the landscape by its id for the current user, and DetailLoadCallback swaps in the
     * result and rebinds. Called on view creation, by refresh and after a praise change.
     */
    final void loadDetail() {
        LandscapeDetailRequest request = new LandscapeDetailRequest(getActivity());
        request.setLandscapeId(getVoiceDetail().getId());
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        request.request(new DetailLoadCallback(this));
    }

    /**
     * Sends the opposite of the current favourite flag: a liked landscape sends false, an unliked
     * one true. The flag is not changed here, and only the reload by PraiseResultCallback shows
     * the new state, so tapping again before that reload sends the same value.
     */
    private void sendPraise() {
        LandscapePraiseUpdateRequest request = new LandscapePraiseUpdateRequest(getActivity());
        request.setUserId(UserPrefs.getInstance(getActivity()).getUserId());
        request.setLandscapeId(getVoiceDetail().getId());
        request.setPraise(!getVoiceDetail().isFavorite());
        request.request(new PraiseResultCallback(this));
    }

    public Landscape getVoiceDetail() {
        return voiceDetail;
    }

    /**
     * Also stores the id under "landscapeId" so a recreated fragment can fetch the landscape
     * again. This needs the arguments bundle that the TextView constructor creates.
     */
    public void setVoiceDetail(Landscape voiceDetail) {
        this.voiceDetail = voiceDetail;
        getArguments().putString("landscapeId", voiceDetail.getId());
    }

    /**
     * The label change is posted with runOnUiThread, which runs it at once when already on the UI
     * thread. The isAdded check means getActivity is non-null here.
     */
    @Override
    public void onPlayStarted(Object prev) {
        if (isAdded()) {
            getActivity().runOnUiThread(new ShowLabelTask(this, prev));
        }
    }

    /**
     * Assumes picView holds a BitmapDrawable; any other drawable ends in a ClassCastException.
     */
    public Bitmap getPicBitmap() {
        return ((BitmapDrawable) picView.getDrawable()).getBitmap();
    }

    @Override
    public void onPlayStopped(Object prev) {
        if (isAdded()) {
            getActivity().runOnUiThread(new HideLabelTask(this, prev));
        }
    }

    public void refresh() {
        loadDetail();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made again by the framework starts from the kept id alone; loadDetail fills
        // in the rest.
        if (voiceDetail == null) {
            voiceDetail = new Landscape();
            voiceDetail.setId(getArguments().getString("landscapeId"));
        }
    }

    @Override
    public void onClick(View v) {
        // Header clicks all route here by view id. The liker row is registered too, but its id
        // matches no case and falls to default.
        switch (v.getId()) {
            case R.id.owner_header:
                // getAddress() here is the same value bindData loads as the owner's avatar image.
                ContactActivity.start(getActivity(), voiceDetail.getName(), voiceDetail.getAddress());
                break;
            case R.id.ll_praise:
                sendPraise();
                break;
            case R.id.like:
                PraiseFriendsActivity.launch(getActivity(), getVoiceDetail().getId());
                break;
            case R.id.pic:
                // The viewer opens with the first comment entry's getUserId(), while the header
                // shows that entry's getToken(). Nothing opens when there is no entry.
                if (getVoiceDetail().getComments().size() > 0 && getVoiceDetail().getComments().get(0) != null) {
                    Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                    intent.putExtra("uri", getVoiceDetail().getComments().get(0).getUserId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_city:
                // Either coordinate equal to 0 counts as missing: latitude 0 with longitude 100
                // still shows the dialog instead of the map.
                if (getVoiceDetail().getLocation().getLatitude() != 0 && getVoiceDetail().getLocation().getLongitude() != 0) {
                    Intent intent = new Intent(getActivity(), MapActivity.class);
                    intent.putExtra("lat", getVoiceDetail().getLocation().getLatitude());
                    intent.putExtra("lng", getVoiceDetail().getLocation().getLongitude());
                    startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("问问景主人这是哪里？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("好", new CommentClickListener(this));
                    builder.create().show();
                }
                break;
            case R.id.comment_send:
            case R.id.comment_show:
                CommentActivity.launch(getActivity(), getVoiceDetail().getId());
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.landscape_detail, container, false);
        detailList = (ListView) view.findViewById(R.id.detailView);
        View header = inflater.inflate(R.layout.landscape_detail_header, null);
        // Added before setAdapter, the order older ListView versions require for header views.
        detailList.addHeaderView(header);
        detailList.setAdapter(adapter = new TourListAdapter(this));

        picView = (ImageView) header.findViewById(R.id.pic);
        picView.setOnClickListener(this);
        ownerAvatar = (CircleImageView) header.findViewById(R.id.owner_header);
        ownerAvatar.setOnClickListener(this);
        nickNameView = (TextView) header.findViewById(R.id.nick_name);
        createTimeView = (TextView) header.findViewById(R.id.create_time);
        descriptionView = (TextView) header.findViewById(R.id.description);
        likeView = (TextView) header.findViewById(R.id.like);
        likeView.setOnClickListener(this);
        cityView = (TextView) header.findViewById(R.id.city);
        praiseView = (TextView) header.findViewById(R.id.praise);
        cityLayout = (LinearLayout) header.findViewById(R.id.ll_city);
        cityLayout.setOnClickListener(this);
        praiseLayout = (LinearLayout) header.findViewById(R.id.ll_praise);
        praiseLayout.setOnClickListener(this);
        voiceCountView = (TextView) header.findViewById(R.id.voice_num);
        likeHeaderRow = (TableRow) header.findViewById(R.id.like_header_row);
        likeHeaderRow.setOnClickListener(this);
        commentSendView = (TextView) header.findViewById(R.id.comment_send);
        commentSendView.setOnClickListener(this);
        commentShowLayout = (LinearLayout) header.findViewById(R.id.comment_show);
        commentShowLayout.setOnClickListener(this);
        commentCountView = (TextView) header.findViewById(R.id.comment_number);
        commentTextView = (TextView) header.findViewById(R.id.comment);
        commentAvatar = (CircleImageView) header.findViewById(R.id.comment_aravat);
        // Binds whatever voiceDetail holds now, possibly only the id from onCreate, then asks the
        // server for the full record. The second bind happens in DetailLoadCallback.
        bindData();
        loadDetail();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy, after the views are torn down. The cancel mirrors bindData, which
        // starts a picture load only when there is a comment entry.
        picView.setImageBitmap(null);
        if (getVoiceDetail().getComments().size() > 0) {
            ImageLoader.getInstance().cancelDisplayTask(picView);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
