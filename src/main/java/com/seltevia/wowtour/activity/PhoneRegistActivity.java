/*
 * One form serves registration, phone binding and password recovery. onCreate reads the action
 * extra once and relabels the shared layout, and submit uses the same value to choose the request
 * and its callback. Requesting a code disables the button and starts a Timer whose
 * AuthCodeCountdownTask counts countdownSeconds down on the timer thread. countdownSeconds and
 * countdownTimer are shared between the UI thread and the timer thread, so the counter is volatile
 * and onDestroy reads the timer into a local.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.AuthCodeRequest;
import com.seltevia.wowtour.request.PasswordFindRequest;
import com.seltevia.wowtour.request.PhoneBindRequest;
import com.seltevia.wowtour.request.RegisterRequest;
import com.seltevia.wowtour.util.CommonUtils;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.seltevia.wowtour.widget.ToastBar;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

/**
 * Phone, SMS code and password form. The "action" extra picks the flow: "bind" binds the phone to
 * the current account, "find" sets a new password, anything else registers.
 */
public class PhoneRegistActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private so the callback and countdown classes in this package can
     * reach them.
     */
    ToastBar toastBar;
    Button authCodeButton;
    /**
     * Seconds left in the current countdown. It is set to 60 on each send.
     */
    volatile int countdownSeconds;
    Timer countdownTimer;
    private EditText phoneEdit;
    private EditText authCodeEdit;
    private EditText passwordEdit;
    /**
     * Null when the activity starts without the extra, which submit treats as registration.
     */
    private String action;

    private void sendAuthCode() {
        // Validation runs before the countdown, so an invalid number leaves the button enabled and
        // no timer running.
        if (!CommonUtils.isValidPhone(phoneEdit.getText().toString())) {
            toastBar.setText(R.string.error_phone_invalied);
            toastBar.show();
            return;
        }
        // Reset before the request is sent, so every send restarts the count at 60.
        countdownSeconds = 60;
        // CountdownFinishRunnable enables the button again when the countdown ends.
        authCodeButton.setEnabled(false);
        AuthCodeRequest request = new AuthCodeRequest(this);
        request.setPhone(phoneEdit.getText().toString());
        request.request(new AuthCodeRequestCallback(this));
        // A new Timer is made per send. The disabled button keeps a second send from starting
        // while one runs.
        countdownTimer = new Timer();
        // No initial delay, so the task runs at once and then every 1000 ms.
        countdownTimer.scheduleAtFixedRate(new AuthCodeCountdownTask(this), 0, 1000);
    }

    private void submit() {
        String phone = phoneEdit.getText().toString();
        String authCode = authCodeEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Only phone and code are required. The password is passed on even if empty.
        if (!CommonUtils.isValidPhone(phone)) {
            toastBar.setText(R.string.error_phone_invalied);
            toastBar.show();
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            toastBar.setText(R.string.error_authcode_invalied);
            toastBar.show();
            return;
        }
        showLoading("正在提交");
        if ("bind".equals(action)) {
            PhoneBindRequest request = new PhoneBindRequest(this);
            // Binding needs a logged-in account, so the user id comes from UserPrefs as stored at
            // login.
            request.setUserId(UserPrefs.getInstance(getApplicationContext()).getUserId());
            request.setPhone(phone);
            request.setAuthCode(authCode);
            request.setPassword(password);
            request.request(new BindPhoneCallback(this));
        } else if ("find".equals(action)) {
            PasswordFindRequest request = new PasswordFindRequest(this);
            request.setPhone(phone);
            request.setAuthCode(authCode);
            // In the find flow the password field carries the new password.
            request.setNewPassword(password);
            request.request(new PasswordResetCallback(this));
        } else {
            RegisterRequest request = new RegisterRequest(this);
            request.setPhone(phone);
            request.setAuthCode(authCode);
            request.setPassword(password);
            request.request(new RegistResultCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_authcode:
                sendAuthCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_regist);
        action = getIntent().getStringExtra("action");

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setRightVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new RegistCloseListener(this));
        toastBar = (ToastBar) findViewById(R.id.toastBar);
        toastBar.hide();
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        authCodeEdit = (EditText) findViewById(R.id.et_authcode);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        authCodeButton = (Button) findViewById(R.id.btn_authcode);
        authCodeButton.setOnClickListener(this);
        Button submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        View protocolView = findViewById(R.id.tv_protocol);
        protocolView.setOnClickListener(this);

        // The layout is the register form; the other flows change its texts and hide the
        // agreement.
        if ("bind".equals(action)) {
            titleBar.setTitle("绑定手机");
            submitButton.setText("绑定");
            protocolView.setVisibility(View.GONE);
        } else if ("find".equals(action)) {
            titleBar.setTitle("找回密码");
            passwordEdit.setHint("新密码");
            submitButton.setText("确定");
            protocolView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read once: the countdown task clears the field on the timer thread.
        Timer timer = countdownTimer;
        // Null until a code has been requested.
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
