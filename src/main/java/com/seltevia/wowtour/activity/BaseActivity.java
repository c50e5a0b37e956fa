/*
 * Base for app screens: each instance is registered in ActivityStack from onCreate until onDestroy
 * and owns a LoadingDialog. That dialog is built in onCreate, so showLoading and hideLoading need
 * onCreate to have run.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.seltevia.wowtour.widget.LoadingDialog;

public class BaseActivity extends FragmentActivity {
    private LoadingDialog loadingDialog;

    public final void showLoading(String message) {
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void finishSafely() {
        // Skips finish when already finishing, so ActivityStack.finishAll can call it repeatedly.
        if (!isFinishing())
            finish();
    }

    public final void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
