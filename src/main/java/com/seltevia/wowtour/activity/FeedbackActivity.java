/*
 * Feedback entry screen. The title bar's left button closes the screen and its right button,
 * labelled "提交", submits; the right button starts hidden. A text watcher follows edits to the
 * feedback field, and feedbackNumView is kept for it to update. The soft keyboard is requested for
 * the field as soon as the screen is created.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends BaseActivity
{
    CommonTitleBar titleBar;
    EditText feedbackEdit;
    TextView feedbackNumView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        
        titleBar = (CommonTitleBar) this.findViewById(R.id.titleBar);
        titleBar.setOnLeftClickListener(new FeedbackCloseListener(this));
        titleBar.setOnRightClickListener(new FeedbackSubmitListener(this));
        // Hidden at start; nothing in this class shows it again.
        titleBar.setRightVisibility(View.GONE);
        titleBar.setRightText("提交");
        feedbackEdit = (EditText) findViewById(R.id.feedback);
        feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        feedbackNumView = (TextView) this.findViewById(R.id.feedback_num);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even though the user has not tapped the field.
        imm.showSoftInput(feedbackEdit, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paired with onResume to bracket the analytics session for this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
