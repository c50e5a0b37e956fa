/*
 * Signature editor screen: it prefills the edit box from the shared user profile and shows a
 * length counter out of 200, while the text watcher and the save and close listeners react to
 * later edits and taps.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

public class SignatureActivity extends BaseActivity {
	EditText signatureEdit;
	TextView signatureCountView;
	CommonTitleBar titleBar;
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_signature);
		titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setRightText(getText(R.string.save).toString());
		titleBar.setOnRightClickListener(new SignatureSubmitListener(this));
		// The save button starts hidden even though its listener is already attached.
		titleBar.setRightVisibility(View.GONE);
		titleBar.setOnLeftClickListener(new SignatureCloseListener(this));
		signatureEdit = (EditText) findViewById(R.id.signature);
		signatureEdit.setText(App.userProfile.getSignature());
		signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
		signatureCountView = (TextView) findViewById(R.id.signature_num);
		// Seeds the counter from the prefilled text before any edit reaches the watcher, e.g. a
		// 12-character signature shows 12/200.
		int size = signatureEdit.getText().length();
		signatureCountView.setText(size + "/200");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume calls are paired per screen so session time is tracked.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
