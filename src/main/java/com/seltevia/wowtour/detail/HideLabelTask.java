/*
 * Stops the label animation on the object passed by onPlayStopped, which posts this task to the UI
 * thread. A null label is skipped; any other object must be a VoiceLableView.
 */
package com.seltevia.wowtour.detail;

import android.support.v4.app.Fragment;

import com.seltevia.wowtour.widget.VoiceLableView;

class HideLabelTask implements Runnable {

    final Fragment fragment;

    private final Object label;

    HideLabelTask(Fragment fragment, Object label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void run() {
        VoiceLableView voiceLabel = (VoiceLableView) label;
        if (voiceLabel != null) {
            voiceLabel.stopAnimation();
        }
    }
}
