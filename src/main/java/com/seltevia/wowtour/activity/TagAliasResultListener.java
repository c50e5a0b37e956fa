/*
 * Callback for the push service's tag and alias result; gotResult returns without acting for any
 * result code.
 */
package com.seltevia.wowtour.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultListener implements TagAliasCallback {
    final MainActivity activity;

    TagAliasResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set tags) {
        switch (code) {
        default:
            return;
        }
    }
}
