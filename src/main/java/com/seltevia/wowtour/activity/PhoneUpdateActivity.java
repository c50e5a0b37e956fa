/*
 * Wires the form only. SendAuthCodeClickListener and UpdatePhoneClickListener hold the activity
 * and work through its package-private fields. countdownSeconds is volatile so writes from another
 * thread are seen here. onDestroy cancels any running timer so no tick outlives the screen.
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

import java.util.Timer;

/**
 * Changes the bound phone: the new number, its SMS code, then the change request.
 */
public class PhoneUpdateActivity extends BaseActivity {

    /**
     * These fields are package-private so the click listeners in this package can read the inputs,
     * show messages and toggle sendButton.
     */
    EditText phoneEdit;
    EditText authCodeEdit;
    ToastBar toastBar;
    Button sendButton;
    volatile int countdownSeconds;
    Timer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_update);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setRightVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new UpdateCloseListener(this));
        toastBar = (ToastBar) findViewById(R.id.toastBar);
        toastBar.hide();
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        authCodeEdit = (EditText) findViewById(R.id.et_authcode);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new SendAuthCodeClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new UpdatePhoneClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read once: the countdown task clears the field on the timer thread.
        Timer timer = countdownTimer;
        // Null until a timer has been started.
        if (timer != null) {
            timer.cancel();
        }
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
