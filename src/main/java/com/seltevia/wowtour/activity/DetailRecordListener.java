/*
 * Connects voice recording on the detail screen to the activity. A finished recording goes to
 * upload, while a cancel or a too-short recording drops the tag set by the touch listeners. The
 * too-short case also shows a centred toast.
 */
package com.seltevia.wowtour.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.util.VoiceRecordListener;

/**
 * Receives voice-recording results on the detail screen.
 */
class DetailRecordListener implements VoiceRecordListener {
    final DetailActivity activity;

    DetailRecordListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onCancel(View view) {
        // Cancel and too-short both clear voiceTag so no stale tag outlives the attempt.
        activity.voiceTag = null;
    }

    @Override
    public void onFinish(View view, String path, int duration) {
        // path and duration go straight to upload(), with no checks here.
        activity.upload(path, duration);
    }

    @Override
    public void onTooShort(View view) {
        // Centred on screen, like the distance toast of the detail touch listeners.
        Toast toast = Toast.makeText(activity, "留声太短", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        activity.voiceTag = null;
    }
}
