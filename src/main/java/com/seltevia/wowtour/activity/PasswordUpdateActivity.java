/*
 * Shows a password-change form with old and new password fields and a toast bar hidden at first.
 * The modify button hands off to PasswordSaveClickListener and the left title button to
 * PasswordBackClickListener; the right title button is hidden. The pause and resume calls report
 * each visit to MobclickAgent.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.seltevia.wowtour.widget.ToastBar;
import com.umeng.analytics.MobclickAgent;

public class PasswordUpdateActivity extends BaseActivity {

	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	private Button modifyButton;
	ToastBar toastBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_modify);
	
		toastBar = (ToastBar) findViewById(R.id.toastBar);
		// Hidden through plain view visibility here, whereas NickNameUpdateActivity calls the
		// toast bar's own hide().
		toastBar.setVisibility(View.GONE);
		newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
		oldPasswordEdit = (EditText) findViewById(R.id.et_old_password);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setLeftVisibility(View.VISIBLE);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setOnLeftClickListener(new PasswordBackClickListener(this));
		
		modifyButton = (Button) findViewById(R.id.btn_modify);
		modifyButton.setOnClickListener(new PasswordSaveClickListener(this));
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
