/*
 * Receives the result of a press-and-hold recording from VoiceRecordDialog: too short, cancelled,
 * or finished with the file path and seconds.
 */
package com.seltevia.wowtour.util;

import android.view.View;

public interface VoiceRecordListener {
	public void onTooShort(View v);
	public void onCancel(View v);
	public void onFinish(View v, String audioPath, int seconds);
}
