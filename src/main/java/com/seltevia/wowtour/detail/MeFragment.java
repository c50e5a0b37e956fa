/*
 * Profile screen that shows the current user's avatar, nickname and level, and routes taps on five
 * rows to their activities. onCreateView inflates the layout, looks up the rows, registers this
 * fragment as each row's click listener and hides both sides of the title bar. onClick dispatches
 * on the tapped view's id. onResume fills the profile views from App.userProfile, which relies on
 * onCreateView having already looked those views up, as the fragment lifecycle runs it first.
 */
package com.seltevia.wowtour.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.AboutActivity;
import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.activity.DiscribeListActivity;
import com.seltevia.wowtour.activity.FavoriteListActivity;
import com.seltevia.wowtour.activity.SettingActivity;
import com.seltevia.wowtour.activity.UserInfoActivity;
import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MeFragment extends Fragment implements View.OnClickListener {
	/**
	 * Kept as fields so the rows can get listeners and the image and texts can be refilled in
	 * onResume.
	 */
	private RelativeLayout headerLayout, landscapeMeLayout, favoriteLayout, settingLayout, aboutLayout;
	private CircleImageView avatarImage;
    private TextView nickNameText, levelText;
    private CommonTitleBar titleBar;
    
    @Override
	public void onClick(View v) {
		// Each row id maps to one activity; any other id is ignored.
		switch (v.getId()) {
		case R.id.rl_header:
			startActivity(new Intent(getActivity(), UserInfoActivity.class));
			break;
		case R.id.rl_landscape_me:
			startActivity(new Intent(getActivity(), DiscribeListActivity.class));
			break;
		case R.id.rl_landscape_farvate:
			startActivity(new Intent(getActivity(), FavoriteListActivity.class));
			break;
		case R.id.rl_setting:
			startActivity(new Intent(getActivity(), SettingActivity.class));
			break;
		case R.id.rl_about:
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;
		default:
			break;
		}
	}
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.me, container, false);
        
        headerLayout = (RelativeLayout)rootView.findViewById(R.id.rl_header);
        headerLayout.setOnClickListener(this);
        
        landscapeMeLayout = (RelativeLayout)rootView.findViewById(R.id.rl_landscape_me);
        landscapeMeLayout.setOnClickListener(this);
        
        favoriteLayout = (RelativeLayout)rootView.findViewById(R.id.rl_landscape_farvate);
        favoriteLayout.setOnClickListener(this);
        
        settingLayout = (RelativeLayout)rootView.findViewById(R.id.rl_setting);
        settingLayout.setOnClickListener(this);
        
        aboutLayout = (RelativeLayout)rootView.findViewById(R.id.rl_about);
        aboutLayout.setOnClickListener(this);
        
        avatarImage = (CircleImageView)rootView.findViewById(R.id.header);
        nickNameText = (TextView)rootView.findViewById(R.id.nick_name);
        levelText = (TextView)rootView.findViewById(R.id.level);
        titleBar = (CommonTitleBar)rootView.findViewById(R.id.titleBar);
        
        // Neither side of the title bar is shown on this screen.
        titleBar.setRightVisibility(View.GONE);
        titleBar.setLeftVisibility(View.GONE);
        
        return rootView;
    } 
    
    @Override    
    public void onResume() {
    	super.onResume();
    	ImageLoader.getInstance().displayImage(App.userProfile.getAvatar(), avatarImage, App.imageOptions);
        // The level number gets a fixed one-character suffix.
        levelText.setText(App.userProfile.getLevel() + "级");
        nickNameText.setText(App.userProfile.getNickName());
    }

}
