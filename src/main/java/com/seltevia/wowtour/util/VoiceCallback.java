/*
 * Notified by VoiceController when playback starts or stops, with the tag that was given to play.
 */
package com.seltevia.wowtour.util;

public interface VoiceCallback {
	void onPlayStarted(Object ui);
	void onPlayStopped(Object ui);
}
