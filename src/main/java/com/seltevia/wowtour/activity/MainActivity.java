/*
 * Hosts the app's main screen, where switchFragment shows one of four tab fragments in one content
 * container and keeps earlier tabs alive by hiding them rather than removing them. onCreate loads
 * user info, wires the radio group to MainTabCheckListener, adds the landscape list as the first
 * visible tab, and sets up push, speech and sharing SDKs. Each onResume fires the notice-count and
 * unread-count requests, starts a location request whose result onLocationResult saves, and offers
 * share dialogs left pending by a publish. The static alive flag, set in onCreate and cleared in
 * onDestroy, lets other screens tell whether this activity still exists.
 */
package com.seltevia.wowtour.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.FeedsFragment;
import com.seltevia.wowtour.detail.FriendsFragment;
import com.seltevia.wowtour.detail.LandscapeFragment;
import com.seltevia.wowtour.detail.MeFragment;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.request.CheckNumRequest;
import com.seltevia.wowtour.request.UnreadMsgNumRequest;
import com.seltevia.wowtour.request.UserInfoDetailRequest;
import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.LocationCallback;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceController;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends BaseActivity implements LocationCallback{
	/**
	 * Static, so it is shared across instances and readable through isActivityAlive without a
	 * reference to this activity; MessageActivity reads it in its back handling.
	 */
	private static boolean activityAlive;
	
	private RadioGroup radioGroup;
	RadioButton activeButton;
	RadioButton scenderyButton;
	RadioButton friendsButton;
	RadioButton personalButton;
	ImageView friendsRedIcon;
	ImageView activeRedIcon;
	IWXAPI wxApi;
	Tencent tencent;
	
	LandscapeFragment landscapeFragment = new LandscapeFragment();
	MeFragment meFragment = new MeFragment();
	FeedsFragment stateFeedsFragment = new FeedsFragment("all", null, null);
	FriendsFragment friendsFragment = new FriendsFragment("friends");
	/**
	 * The fragment now visible. switchFragment hides it before showing another, so it must be set
	 * before the first switch; onCreate sets it to landscapeFragment.
	 */
	private Fragment currentFragment;
	
	/**
	 * Shows a hint image only while the prompt's per-version flag is set, and clears the flag
	 * first so the same hint is not shown again on a later call. The popup is posted with a 1000
	 * ms delay on the main view rather than shown at once.
	 */
	private void showPrompt(String promptId, int drawableId){
		AppPrefs appPrefs = AppPrefs.getInstance(this);
		if(appPrefs.isFlagSetForVersion(promptId)){
			appPrefs.clearFlagForVersion(promptId);
			View view = LayoutInflater.from(this).inflate(R.layout.prompt, null);
			ImageView image = (ImageView) view.findViewById(R.id.propt_image);
			image.setBackgroundResource(drawableId);
			findViewById(R.id.main).postDelayed(new ShowPopupRunnable(this, view), 1000);
		}
	}
	
	/**
	 * Time of the back press that showed the exit hint; starting at 0 means the first press always
	 * shows the hint.
	 */
	private long lastBackPressTime = 0;
	
	public static boolean isActivityAlive(){
		return activityAlive;
	}
	
	private void loadFriendsData(){
		UnreadMsgNumRequest request = new UnreadMsgNumRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.request(new UnreadBadgeCallback(MainActivity.this));
	}
	
	private void loadActiveData(){
		CheckNumRequest request = new CheckNumRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.request(new NoticeBadgeCallback(this));
	}
	
	private void loadUserInfo(){
		UserInfoDetailRequest request = new UserInfoDetailRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.request(new UserInfoCallback(this));
	}
	
	/**
	 * The published flag is cleared first, so a later resume does not show these dialogs again. Each
	 * dialog appears only when its stored count is exactly 1. Counts of 0 or 2 show nothing.
	 * Several dialogs can open one after another.
	 */
	private void showPendingShareDialogs(){
		if(App.justPublished){
			App.justPublished = false;
			int weixin = AppPrefs.getInstance(this).getWeixinCount();
			int weibo = AppPrefs.getInstance(this).getWeiboCount();
			int qzone = AppPrefs.getInstance(this).getQzoneCount();
			if(weixin == 1){
				showMomentsShareDialog();
			}
			
			if(weibo == 1){
				showWeiboShareDialog();
			}
			
			if(qzone == 1){
				showQzoneShareDialog();
			}
		}
	}
		
	private void showWeiboShareDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否将新景点分享到新浪微博?");
		builder.setNegativeButton("取消", new WeiboShareCancelListener(this));
		builder.setPositiveButton("分享", new WeiboShareClickListener(this));
		builder.create().show();
	}
	
	private void showMomentsShareDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否将新景点分享到朋友圈?");
		builder.setNegativeButton("取消", new MomentsShareCancelListener(this));
		builder.setPositiveButton("分享", new MomentsShareClickListener(this));
		builder.create().show();
	}
	
	private void showQzoneShareDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否将新景点分享到QQ空间?");
		builder.setNegativeButton("取消", new QzoneShareCancelListener(this));
		builder.setPositiveButton("分享", new ShareQzoneClickListener(this));
		builder.create().show();
	}
	
	@Override
	public void onLocationResult(GeoPoint geoPoint) {
		// A null result is ignored, so the last saved location stays in LocationPrefs.
		if(geoPoint != null){
			Log.e("MainActivity", geoPoint.getLongitude() + " " + geoPoint.getLatitude());
			LocationPrefs.getInstance(this.getApplicationContext()).saveLocation(geoPoint);
		}
	}
	
	/**
	 * Picking the current fragment does nothing. A fragment not yet added is added with the
	 * current one hidden, and only then is its first-use hint offered; an added one is just shown
	 * again. For example, landscape, then me, then landscape again: the last switch hides me and
	 * shows the existing landscape fragment, and no hint appears.
	 */
	public void switchFragment(Fragment fragment){
		if(currentFragment != fragment){
			if(!fragment.isAdded()){
				getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.content, fragment).commit();
				if(fragment instanceof LandscapeFragment){
					showPrompt("LandscapeListFragment", R.drawable.prompt_fun);
				} else if(fragment instanceof FeedsFragment){
					showPrompt("StateFeedsFragment", R.drawable.prompt_fun_status);
				}
			} else {
				getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
			}
			currentFragment = fragment;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to landscapeFragment before super, whichever tab started the request.
		landscapeFragment.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// Example: with lastBackPressTime 0, a press at time 10000 shows the hint and stores
		// 10000; a press at 12000 (2000 ms later) exits, while one at 14000 (4000 ms later) shows
		// the hint again.
		if (System.currentTimeMillis() - lastBackPressTime > 3000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 友盟更新
		UmengUpdateAgent.update(this);
		
		loadUserInfo();
		
		activityAlive = true;
		friendsRedIcon = (ImageView) findViewById(R.id.friends_red_icon);
		friendsRedIcon.setVisibility(View.GONE);
		activeRedIcon = (ImageView) findViewById(R.id.active_red_icon);
		activeRedIcon.setVisibility(View.GONE);
		
		activeButton = (RadioButton) findViewById(R.id.active);
		scenderyButton = (RadioButton) findViewById(R.id.scendry);
		friendsButton = (RadioButton) findViewById(R.id.friends);
		personalButton = (RadioButton) findViewById(R.id.personal);
		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		// 主界面切换
		radioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
		
		landscapeFragment.setTitleHidden(false);
		// The landscape list is given App.landscapes, which onDestroy clears.
		landscapeFragment.setItems(App.landscapes);
		landscapeFragment.setScope("nearby");
		landscapeFragment.setSortBy("time");
		landscapeFragment.setKeyword(null);
		// The first fragment is added directly instead of through switchFragment, because
		// switchFragment would hide currentFragment, which is still null here.
		getSupportFragmentManager().beginTransaction().add(R.id.content, landscapeFragment).commit();
		currentFragment = landscapeFragment;
		showPrompt("LandscapeListFragment", R.drawable.prompt_fun);
		
		// 极光推送
		JPushInterface.setAlias(getApplicationContext(),UserPrefs.getInstance(this).getUserId(),new TagAliasResultListener(this));
		SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
		
		wxApi = WXAPIFactory.createWXAPI(this, null);
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");
		
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		VoiceController.stopPlaying();
		// These shared lists are emptied, so anything still holding App.landscapes sees it
		// empty.
		App.landscapes.clear();
		App.recentItems.clear();
		
		wxApi.unregisterApp();
		// Cleared last, after the SDK and shared lists are released, so isActivityAlive reports
		// false once teardown is done.
		activityAlive = false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Location updates are stopped here and requested again in onResume, so results reach
		// onLocationResult only while this screen is in the foreground.
		LocationHelper.getInstance(this).stopLocation(this);
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadActiveData();
		loadFriendsData();
		LocationHelper.getInstance(this).requestLocation(this);
		MobclickAgent.onResume(this);
		// Checked on every resume, so the dialogs also appear when returning here after
		// publishing.
		showPendingShareDialogs();
	}
}
