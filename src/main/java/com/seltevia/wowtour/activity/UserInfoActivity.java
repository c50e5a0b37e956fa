/*
 * Profile editing screen: each row opens an editor (avatar popup, nickname screen, gender popup,
 * date picker, signature screen, or province then city dialogs), and the listeners and request
 * callbacks take the chosen values from there. onResume redraws every row from App.userProfile
 * and, outside the registration flow, reloads details from the server. The avatar flow runs
 * through onActivityResult: request 1 or 2 leads to a crop (request 3) written into imageUri,
 * whose file is then uploaded. imageUri must survive these steps, so it is kept in the saved
 * instance state.
 */
package com.seltevia.wowtour.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.GenderUpdateRequest;
import com.seltevia.wowtour.request.UpdateAvatarRequest;
import com.seltevia.wowtour.request.UserInfoDetailRequest;
import com.seltevia.wowtour.util.CacheDirs;
import com.seltevia.wowtour.util.DateFormatter;
import com.seltevia.wowtour.util.RegionArrays;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements OnClickListener {
	private CommonTitleBar titleBar;
	private RelativeLayout nickNameLayout, sexLayout, birthdayLayout, signatureLayout, regionLayout, headerLayout;
	private TextView nickNameView;
	TextView sexView, birthdayView;
	private TextView signatureView;
	TextView regionView;
	/**
	 * Intent extra "action"; the value fromRegist shows a finish button instead of close, skips
	 * the server reload in onResume, and makes back also open the main screen.
	 */
	private String action;
	CircleImageView headerImage;
	/**
	 * Target of the crop output; createImageUri sets it, and request 3 uploads the file at its
	 * path.
	 */
	Uri imageUri;

	/**
	 * Second step of the region choice: lists the chosen province's cities with the first one
	 * preselected, and passes the still-open province dialog on to CityChoiceListener.
	 */
	void showCityDialog(final DialogInterface provinceDialog, final String province) {
		AlertDialog.Builder builder = null;
		final List<String> cities = RegionArrays.getCities(this, province);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				cities);
		builder = new AlertDialog.Builder(this).setTitle(province)
				.setSingleChoiceItems(adapter, 0, new CityChoiceListener(this, provinceDialog, province, cities));
		builder.create().show();
	}

	/**
	 * The local profile is updated before the request is sent, so App.userProfile holds the new
	 * gender without waiting for GenderUpdateCallback.
	 */
	final void updateSex(final String sex) {
		App.userProfile.setGender(sex);
		GenderUpdateRequest request = new GenderUpdateRequest(this);
		request.setGender(sex);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.request(new GenderUpdateCallback(this));
	}

	/**
	 * Empty fields are filled with defaults (female gender, a fixed region, the current time as
	 * birthday), and these defaults are written into App.userProfile itself as well as shown.
	 */
	final void refreshProfile() {
		nickNameView.setText(App.userProfile.getNickName());
		if (TextUtils.isEmpty(App.userProfile.getGender())) {
			App.userProfile.setGender("female");
		}
		if (TextUtils.isEmpty(App.userProfile.getRegion())) {
			App.userProfile.setRegion("北京");
		}
		if (TextUtils.isEmpty(App.userProfile.getGender())) {
			App.userProfile.setGender("female");
		}
		// A birthday of 0 counts as unset.
		if (App.userProfile.getBirthday() == 0) {
			App.userProfile.setBirthday(System.currentTimeMillis());
		}
		// Any gender other than exactly "male" is shown with the female label.
		if (App.userProfile.getGender().equals("male")) {
			sexView.setText("男");
		} else {
			sexView.setText("女");
		}
		birthdayView.setText(DateFormatter.format(new Date(App.userProfile.getBirthday())));
		signatureView.setText(App.userProfile.getSignature());
		regionView.setText(App.userProfile.getRegion());
		ImageLoader.getInstance().displayImage(App.userProfile.getAvatar(), headerImage, App.imageOptions);
	}

	/**
	 * The picker opens at today's date, not at the stored birthday; UserInfoDateSetListener
	 * receives the chosen date.
	 */
	private void showBirthdayPicker() {
		DatePickerDialog picker = new DatePickerDialog(this, new UserInfoDateSetListener(this), Calendar.getInstance()
				.get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(
				Calendar.DAY_OF_MONTH));
		picker.show();
	}

	/**
	 * Names a new file <image cache dir>/<current millis>.jpg; only the URI is built, and no file
	 * is created here.
	 */
	final void createImageUri() {
		StringBuilder builder = new StringBuilder();
		builder = builder.append(CacheDirs.getCacheDirectory(this, "image")).append(File.separator);
		builder = builder.append(System.currentTimeMillis()).append(".jpg");
		File file = new File(builder.toString());
		imageUri = Uri.fromFile(file);
	}

	/**
	 * Full-screen popup whose menu slides in from the bottom; one AvatarPickerClickListener
	 * receives taps on the album, camera and cancel buttons and on the backdrop around the menu.
	 */
	private void showAvatarPopup() {
		final View popup = LayoutInflater.from(this).inflate(R.layout.header_update_pop, null);
		final View inner = popup.findViewById(R.id.menu);
		inner.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
		final PopupWindow popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		AvatarPickerClickListener listener = new AvatarPickerClickListener(this, popupWindow);
		Button btn = (Button) popup.findViewById(R.id.album);
		btn.setOnClickListener(listener);
		btn = (Button) popup.findViewById(R.id.camera);
		btn.setOnClickListener(listener);
		btn = (Button) popup.findViewById(R.id.cancel);
		btn.setOnClickListener(listener);
		popup.setOnClickListener(listener);
	}

	/**
	 * Same popup pattern as the avatar menu, with the male, female and cancel buttons and the
	 * backdrop all routed to one GenderPickerClickListener.
	 */
	private void showGenderPopup() {
		final View popup = LayoutInflater.from(this).inflate(R.layout.gener_pop, null);
		final View inner = popup.findViewById(R.id.menu);
		inner.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
		final PopupWindow popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		GenderPickerClickListener listener = new GenderPickerClickListener(this, popupWindow);
		Button btn = (Button) popup.findViewById(R.id.male);
		btn.setOnClickListener(listener);
		btn = (Button) popup.findViewById(R.id.female);
		btn.setOnClickListener(listener);
		btn = (Button) popup.findViewById(R.id.cancel);
		btn.setOnClickListener(listener);
		popup.setOnClickListener(listener);
	}

	/**
	 * First step of the region choice: the province list with the first entry preselected;
	 * ProvinceChoiceListener receives the same list.
	 */
	private void showRegionDialog() {
		final List<String> provinces = RegionArrays.getProvinces(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				provinces);
		AlertDialog.Builder popup = new AlertDialog.Builder(this).setTitle("省份").setSingleChoiceItems(adapter, 0,
				new ProvinceChoiceListener(this, provinces));
		popup.create().show();
	}

	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		this.startActivity(intent);
	}

	/**
	 * Asks the system crop action for a square 1:1 JPEG written to imageUri rather than returned
	 * in the intent, under request code 3; imageUri must already be set when this is called.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("return-data", false);
		intent.putExtra("scale", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("output", imageUri);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are processed.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Request 1 crops the image whose URI comes back in the result intent.
				cropImage(data.getData());
				break;
			case 2:
				// Request 2 reads nothing from the intent and crops the image at imageUri.
				cropImage(imageUri);
				break;
			case 3:
				// The cropped image is in imageUri's file, not in data; data is only checked for
				// null before that file is uploaded.
				if (data != null) {
					File file = new File(imageUri.getPath());
					UpdateAvatarRequest upload = new UpdateAvatarRequest(this);
					upload.setUserId(UserPrefs.getInstance(this).getUserId());
					upload.setAvatar(file);
					upload.request(new UserInfoAvatarCallback(this));
				}
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (action != null && action.equals("fromRegist")) {
			goToMain();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.header:
		case R.id.rl_header:
			showAvatarPopup();
			break;
		case R.id.rl_nick_name:
			intent = new Intent(this, NickNameUpdateActivity.class);
			this.startActivity(intent);
			break;
		case R.id.rl_sex:
			showGenderPopup();
			break;
		case R.id.rl_birthday:
			showBirthdayPicker();
			break;
		case R.id.rl_signature:
			intent = new Intent(this, SignatureActivity.class);
			this.startActivity(intent);
			break;
		case R.id.rl_region:
			showRegionDialog();
			break;
		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		// A screen recreated while the camera or crop is open gets its results for this URI.
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		// A missing extras bundle leaves action null, which behaves like the normal edit mode.
		if (this.getIntent().getExtras() != null) {
			action = this.getIntent().getExtras().getString("action");
		}
		headerImage = (CircleImageView) findViewById(R.id.header);
		headerImage.setOnClickListener(this);
		titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		// From registration there is no back button, only a finish button handled by
		// UserInfoSaveListener; otherwise only the close button shows.
		if (action != null && action.equals("fromRegist")) {
			titleBar.setLeftVisibility(View.GONE);
			titleBar.setRightVisibility(View.VISIBLE);
			titleBar.setRightText("完成");
			titleBar.setOnRightClickListener(new UserInfoSaveListener(this));
		} else {
			titleBar.setRightVisibility(View.GONE);
			titleBar.setLeftVisibility(View.VISIBLE);
			titleBar.setOnLeftClickListener(new UserInfoCloseListener(this));
		}
		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		headerLayout.setOnClickListener(this);
		nickNameLayout = (RelativeLayout) findViewById(R.id.rl_nick_name);
		nickNameLayout.setOnClickListener(this);
		sexLayout = (RelativeLayout) findViewById(R.id.rl_sex);
		sexLayout.setOnClickListener(this);
		birthdayLayout = (RelativeLayout) findViewById(R.id.rl_birthday);
		birthdayLayout.setOnClickListener(this);
		signatureLayout = (RelativeLayout) findViewById(R.id.rl_signature);
		signatureLayout.setOnClickListener(this);
		regionLayout = (RelativeLayout) findViewById(R.id.rl_region);
		regionLayout.setOnClickListener(this);
		nickNameView = (TextView) findViewById(R.id.nick_name);
		sexView = (TextView) findViewById(R.id.sex);
		birthdayView = (TextView) findViewById(R.id.birthday);
		signatureView = (TextView) findViewById(R.id.signature);
		regionView = (TextView) findViewById(R.id.region);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		// Rows are filled from the local profile first, so they show at once before any server
		// reply reaches UserInfoLoadCallback.
		refreshProfile();
		if (action == null || !action.equals("fromRegist")) {
			UserInfoDetailRequest request = new UserInfoDetailRequest(this);
			request.setUserId(UserPrefs.getInstance(this).getUserId());
			request.request(new UserInfoLoadCallback(this));
		}
	}
}
