/*
 * Account settings screen with two rows: one opens PasswordUpdateActivity and the other
 * PhoneUpdateActivity. onCreate hides the title bar's right button and wires its back button to
 * AccountSettingFinishClickListener. It also makes the activity the click listener of both rows,
 * and onPause and onResume report to MobclickAgent.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Account settings: the password and the bound phone.
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Any id other than the two rows falls to default and does nothing.
        switch (v.getId()) {
            case R.id.rl_password:
                startActivity(new Intent(this, PasswordUpdateActivity.class));
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, PhoneUpdateActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setting);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setRightVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new AccountSettingFinishClickListener(this));
        findViewById(R.id.rl_password).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below, so the statistics agent sees each visit start and
        // end.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
