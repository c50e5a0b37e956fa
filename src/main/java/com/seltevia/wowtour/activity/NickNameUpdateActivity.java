/*
 * Edits the user's nickname, with the field prefilled from UserPrefs; the save button in the title
 * bar hands off to NickNameSaveClickListener. When the intent's "action" extra is "fromRegist",
 * the left title button is hidden and a back press also opens MainActivity after this screen
 * finishes.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.ClearEditText;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.seltevia.wowtour.widget.ToastBar;
import com.umeng.analytics.MobclickAgent;

public class NickNameUpdateActivity extends BaseActivity {

	ClearEditText nickNameEdit;
	String action;
	ToastBar toastBar;
	
	private void returnToMain() {
		startActivity(new Intent(this, MainActivity.class));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super finishes this screen first; MainActivity is then started only when the screen came
		// from registration.
		if(action != null && action.equals("fromRegist")){
			returnToMain();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nickname_update);
		
		// Extras may be absent. In that case action stays null and the screen behaves as a normal
		// edit, with the left button shown.
		if(getIntent().getExtras() != null){
			action = getIntent().getExtras().getString("action");
		}
		
		nickNameEdit = (ClearEditText) findViewById(R.id.etc_nickname);
		nickNameEdit.setText(UserPrefs.getInstance(this.getApplicationContext()).getNickName());
		toastBar = (ToastBar) findViewById(R.id.toastBar);
		toastBar.hide();
		
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		if(action != null && action.equals("fromRegist")){
			titleBar.setLeftVisibility(View.GONE);
		} else {
			titleBar.setLeftVisibility(View.VISIBLE);
		}
		titleBar.setOnLeftClickListener(new NickNameBackClickListener(this));
		titleBar.setRightVisibility(View.VISIBLE);
		titleBar.setRightText(getText(R.string.save).toString());
		titleBar.setOnRightClickListener(new NickNameSaveClickListener(this));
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
	}
}
