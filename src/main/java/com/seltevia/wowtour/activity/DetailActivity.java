/*
 * Pages through landscapes from a shared list, one VoiceDetailFragment each, and offers voice
 * upload, reaction buttons, favorites, sharing, copying and deleting for the page on screen.
 * source chooses App.landscapes or App.recentItems, and initPager builds pageItems in the same
 * order and opens at the intent's index. currentItem() reads the landscape from the fragment at
 * the pager position, so pageItems and the backing list must stay aligned by index, which is why
 * deleteCurrent removes from both at the same position. The record tip is shown whenever the
 * stored location is within 3000 of the page's location. The share clients are created in onCreate
 * and wxApi is unregistered in onDestroy.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.VoiceDetailFragment;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.model.Account;
import com.seltevia.wowtour.request.AddVoiceRequest;
import com.seltevia.wowtour.request.FavoriteAddRequest;
import com.seltevia.wowtour.request.FavoriteDeleteRequest;
import com.seltevia.wowtour.request.LandscapeCopyRequest;
import com.seltevia.wowtour.request.LandscapeDeleteRequest;
import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.DensityUtil;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceController;
import com.seltevia.wowtour.util.VoiceRecordDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 详情页面
 */
public class DetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Reaction buttons below are wired with touch listeners in bindButtons; only back and more use
     * click listeners.
     */
    private ImageButton backButton;
    private ImageButton moreButton;
    private TextView titleView;
    private ImageButton praiseButton;
    private ImageButton blackButton;
    private ImageButton expressButton;
    private ImageButton blessingButton;
    private ImageButton moveButton;

    ViewPager pager;
    private DetailPagerAdapter pagerAdapter;
    /**
     * One VoiceDetailFragment per entry of the list chosen by source, same order; it is a raw
     * list, so each read casts.
     */
    ArrayList pageItems;

    /**
     * Created in onCreate with DetailRecordListener as its listener.
     */
    VoiceRecordDialog voiceHelper;

    /**
     * Selects the backing list: "main" for App.landscapes, "temp" for App.recentItems. onCreate
     * replaces it with the intent's action, falling back to "main" when that is empty.
     */
    private String source = "main";

    private IWXAPI wxApi;
    private Tencent tencentApi;

    /**
     * Default tag attached to uploads; upload leaves the tag unset when this is empty or null.
     */
    String voiceTag = "哔...";

    LinearLayout recordLayout;

    /**
     * index is a position in the list that action selects; initPager recognises "main" and "temp",
     * and onCreate turns an empty action into "main".
     */
    public static void start(Context context, int index, String action) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    /**
     * The popup drops below the anchor, offset 62 dp right and 110 dp up after conversion to
     * pixels. Giving it a background drawable together with outside-touchable is what lets a touch
     * outside close it.
     */
    final void showTip(View anchor) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.message_pop, null);
        TextView messageView = (TextView) contentView.findViewById(R.id.message);
        messageView.setText("按住圈圈说你想说");
        PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchor, DensityUtil.dip2px(this, 62.0F), DensityUtil.dip2px(this, -110.0F));
    }

    /**
     * Uploads a recorded voice for the current page's landscape. The tag is sent only when
     * voiceTag is non-empty.
     */
    final void upload(final String path, final int duration) {
        // The loading indicator is shown before the request goes out; the request result goes to
        // VoiceUploadCallback.
        showLoading("上传中...");
        AddVoiceRequest request = new AddVoiceRequest(this);
        // Uses whichever page is on screen when upload is called.
        request.setLandscapeId(currentItem().getId());
        request.setDuration(duration);
        request.setVoicePath(path);
        request.setUserId(UserPrefs.getInstance(this).getUserId());
        if (!TextUtils.isEmpty(voiceTag)) {
            request.setTag(voiceTag);
        }
        request.request(new VoiceUploadCallback(this));
    }

    private void initPager(int index) {
        pager = (ViewPager) findViewById(R.id.detail_view_pager);
        pageItems = new ArrayList();
        if (source.equals("main")) {
            for (int i = 0; i < App.landscapes.size(); i++) {
                // Every fragment gets the shared titleView.
                final VoiceDetailFragment fragment = new VoiceDetailFragment(titleView);
                final Landscape detai = (Landscape) App.landscapes.get(i);
                fragment.setVoiceDetail(detai);
                pageItems.add(fragment);
            }
        } else if (source.equals("temp")) {
            for (int i = 0; i < App.recentItems.size(); i++) {
                final VoiceDetailFragment fragment = new VoiceDetailFragment(titleView);
                final Landscape detai = (Landscape) App.recentItems.get(i);
                fragment.setVoiceDetail(detai);
                pageItems.add(fragment);
            }
        }
        // The adapter is set before setCurrentItem, and the page listener is attached after it, so
        // jumping to the starting index does not call onPageSelected; onCreate sets the title and
        // record tip itself.
        pagerAdapter = new DetailPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(index);
        pager.setOnPageChangeListener(this);
    }

    private void bindButtons() {
        praiseButton = (ImageButton) findViewById(R.id.praise);
        praiseButton.setOnTouchListener(new DetailPraiseTouchListener(this));

        blackButton = (ImageButton) findViewById(R.id.black);
        blackButton.setOnTouchListener(new DetailSpitTouchListener(this));

        expressButton = (ImageButton) findViewById(R.id.express);
        expressButton.setOnTouchListener(new DetailConfessTouchListener(this));

        blessingButton = (ImageButton) findViewById(R.id.blessing);
        blessingButton.setOnTouchListener(new DetailWishTouchListener(this));

        moveButton = (ImageButton) findViewById(R.id.move);
        moveButton.setOnTouchListener(new DetailSighTouchListener(this));
    }

    /**
     * Opens a full-screen menu at the bottom of R.id.main; a single DetailMenuClickListener,
     * holding the popup, handles every button and the background.
     */
    private void showMorePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.landscape_more_pop, null);
        View menu = contentView.findViewById(R.id.menu);
        menu.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        DetailMenuClickListener popupMenuClickListener = new DetailMenuClickListener(this, popupWindow);
        Button faverterButton = (Button) contentView.findViewById(R.id.faverter);
        faverterButton.setOnClickListener(popupMenuClickListener);

        // The label follows the same isVisited flag that toggleFavorite uses to choose between
        // removing and adding.
        if (currentItem().isVisited()) {
            faverterButton.setText("取消收藏");
        } else {
            faverterButton.setText("收藏");
        }

        contentView.findViewById(R.id.share_wz).setOnClickListener(popupMenuClickListener);
        contentView.findViewById(R.id.share_qq).setOnClickListener(popupMenuClickListener);
        contentView.findViewById(R.id.share_weibo).setOnClickListener(popupMenuClickListener);
        contentView.findViewById(R.id.share_weixin).setOnClickListener(popupMenuClickListener);

        Button reportButton = (Button) contentView.findViewById(R.id.report);
        reportButton.setOnClickListener(popupMenuClickListener);
        Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(popupMenuClickListener);
        Button deleteButton = (Button) contentView.findViewById(R.id.delete);
        deleteButton.setOnClickListener(popupMenuClickListener);

        // the owner may delete, everyone else may report
        if (currentItem().getName().equals(UserPrefs.getInstance(this).getUserId())) {
            deleteButton.setVisibility(View.VISIBLE);
            reportButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.VISIBLE);
        }

        // Clicks on the area around the menu also reach the listener.
        contentView.setOnClickListener(popupMenuClickListener);
    }

    /**
     * isVisited true sends a delete request to CollectCancelCallback; false sends an add request
     * to CollectResultCallback.
     */
    final void toggleFavorite() {
        if (currentItem().isVisited()) {
            FavoriteDeleteRequest request = new FavoriteDeleteRequest(this);
            request.setLandscapeId(currentItem().getId());
            request.setUserId(UserPrefs.getInstance(this).getUserId());
            request.request(new CollectCancelCallback(this));
        } else {
            FavoriteAddRequest request = new FavoriteAddRequest(this);
            request.setLandscapeId(currentItem().getId());
            request.setUserId(UserPrefs.getInstance(this).getUserId());
            request.request(new CollectResultCallback(this));
        }
    }

    final void copyLandscape() {
        LandscapeCopyRequest request = new LandscapeCopyRequest(this);
        request.setLandscapeId(currentItem().getId());
        request.setUserId(UserPrefs.getInstance(this).getUserId());
        request.request(new ShareResultCallback(this));
    }

    /**
     * The local lists are trimmed right after the request is sent, without waiting for its result.
     */
    final void deleteCurrent() {
        LandscapeDeleteRequest request = new LandscapeDeleteRequest(this);
        request.setUserId(UserPrefs.getInstance(this).getUserId());
        request.setLandscapeId(currentItem().getId());
        request.request(new LandscapeDeleteCallback(this));

        // Removing at the same pager position from the backing list and from pageItems keeps the
        // two aligned for currentItem().
        if (source.equals("main")) {
            App.landscapes.remove(pager.getCurrentItem());
        } else if (source.equals("temp")) {
            App.recentItems.remove(pager.getCurrentItem());
        }
        pageItems.remove(pager.getCurrentItem());

        // Picks the page that will show next: with 3 pages, deleting at position 0 leaves index 0
        // valid, the old second item; deleting at position 2 leaves size 2, so 2 is not below 2
        // and index 1 is used. With no pages left the activity finishes.
        if (pageItems.size() > 0) {
            if (pager.getCurrentItem() < pageItems.size()) {
                titleView.setText(((VoiceDetailFragment) pageItems.get(pager.getCurrentItem())).getVoiceDetail().getCover());
            } else {
                titleView.setText(((VoiceDetailFragment) pageItems.get(pager.getCurrentItem() - 1)).getVoiceDetail().getCover());
            }
            pagerAdapter.notifyDataSetChanged();
        } else {
            finish();
        }

    }

    /**
     * Requires pageItems to be non-empty and the pager set up, which is why onCreate calls
     * initPager before using it.
     */
    final Landscape currentItem() {
        return ((VoiceDetailFragment) pageItems.get(pager.getCurrentItem())).getVoiceDetail();
    }

    private Bitmap currentBitmap() {
        int index = pager.getCurrentItem();
        return ((VoiceDetailFragment) pageItems.get(index)).getPicBitmap();
    }

    /**
     * Shares text plus the current fragment's bitmap, but only when the Weibo app reports API
     * support at level 10351 or higher; otherwise nothing is sent.
     */
    final void shareToWeibo() {
        Landscape landscape = currentItem();
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp();
        if (weiboShareAPI.isWeiboAppSupportAPI() && weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            TextObject textObject = new TextObject();
            textObject.text = landscape.getIntro() + " " +
                    "用我在创建了 " + landscape.getCover() + ", " +
                    "使用“我在”APP体验更多精彩，链接地址：" +
                    "http://share.example:8080/share/index.html?id=" + landscape.getId();
            weiboMessage.textObject = textObject;

            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(currentBitmap());
            weiboMessage.imageObject = imageObject;

            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds serves as the transaction id.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            weiboShareAPI.sendRequest(request);
        }
    }

    final void shareToWeixin() {
        Landscape landscape = currentItem();

        Bitmap bitmap = currentBitmap();

        // Shares a web page link built from the landscape id; title and description carry the same
        // text, without the link.
        WXWebpageObject localObject = new WXWebpageObject();
        localObject.webpageUrl = "http://share.example:8080/share/index.html?id=" + landscape.getId();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = localObject;
        msg.title = landscape.getIntro() + " " +
                "用我在创建了 " + landscape.getCover() + ", " +
                "使用“我在”APP体验更多精彩";
        msg.description = landscape.getIntro() + " " +
                "用我在创建了 " + landscape.getCover() + ", " +
                "使用“我在”APP体验更多精彩";

        // Scales the fragment's bitmap to a fixed 150 by 150 thumbnail with filtering; the
        // thumbnail is set on the message before it is recycled.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.setThumbImage(thumbBitmap);

        thumbBitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WXSceneTimeline posts to the WeChat timeline rather than to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.message = msg;
        req.transaction = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    final void shareToQzone() {
        Landscape landscape = currentItem();
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",
                landscape.getIntro() + " " +
                        "用我在创建了 " + landscape.getCover() + ", " +
                        "使用“我在”APP体验更多精彩，链接地址：" +
                        "http://share.example:8080/share/index.html?id=" + landscape.getId());
        params.putString("targetUrl", "http://share.example:8080/share/index.html?id=" + landscape.getId());

        ArrayList<String> imageUrls = new ArrayList<String>();
        // The image URL is getToken() of the first getComments() element, cast to Account, so this
        // needs at least one comment.
        Account voice = (Account) landscape.getComments().get(0);
        imageUrls.add(voice.getToken());
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);

        // No listener is passed, so the share result is not handled here.
        tencentApi.shareToQzone(this, params, null);
    }

    @Override
    public void onPageSelected(int position) {
        // Sets the title from the selected fragment, then repeats the 3000 distance check from
        // onCreate for the newly shown landscape.
        titleView.setText(((VoiceDetailFragment) pageItems.get(position)).getVoiceDetail().getCover());

        float distance = LocationHelper.distanceBetween(LocationPrefs.getInstance(this).getLocation(), currentItem().getLocation());
        if (distance <= 3000) {
            showTip(recordLayout);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                showMorePopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_pageview);

        Bundle data = getIntent().getExtras();
        int index = data.getInt("index");
        // Replaces the field's default with the intent's action.
        source = data.getString("action");
        if (TextUtils.isEmpty(source)) {
            source = "main";
        }

        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        moreButton = (ImageButton) findViewById(R.id.more);
        moreButton.setOnClickListener(this);
        recordLayout = (LinearLayout) findViewById(R.id.ll_record);
        titleView = (TextView) findViewById(R.id.title);

        // Buttons are bound and the pager built before currentItem() is called on the next lines.
        bindButtons();
        initPager(index);
        titleView.setText(currentItem().getCover());

        voiceHelper = new VoiceRecordDialog(this);
        voiceHelper.setListener(new DetailRecordListener(this));

        // one-time usage prompt for this screen
        if (AppPrefs.getInstance(this).isFlagSetForVersion("DetailActivity")) {
            // The flag is cleared before the prompt is posted, so it shows once; PopupRunnable
            // runs 1000 ms later on the main view.
            AppPrefs.getInstance(this).clearFlagForVersion("DetailActivity");
            View contentView = LayoutInflater.from(this).inflate(R.layout.prompt, null);
            ImageView imageView = (ImageView) contentView.findViewById(R.id.propt_image);
            imageView.setBackgroundResource(R.drawable.prompt_fun_scenery_detail);
            findViewById(R.id.main).postDelayed(new PopupRunnable(this, contentView), 1000l);
        }

        float distance = LocationHelper.distanceBetween(LocationPrefs.getInstance(this).getLocation(), currentItem().getLocation());
        if (distance <= 3000) {
            // Uses the same 3000 threshold as onPageSelected. RecordTipRunnable is posted to run 200
            // ms later rather than during onCreate.
            recordLayout.postDelayed(new RecordTipRunnable(this), 200l);
        }

        // The WeChat API is created and registered with the same app id; the share methods depend
        // on these fields being set here.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice playback through VoiceController and unregisters the WeChat API
        // registered in onCreate.
        VoiceController.stopPlaying();
        wxApi.unregisterApp();
    }

    @Override
    public void onLowMemory() {
        // Frees the image loader's in-memory cache before the default handling.
        ImageLoader.getInstance().clearMemoryCache();
        super.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
