/*
 * When a clip plays to its end, stops and releases the shared player through VoiceController,
 * which then fires onPlayStopped.
 */
package com.seltevia.wowtour.util;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayerStarter starter;

	PlaybackCompletionListener(PlayerStarter starter) {
		this.starter = starter;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		VoiceController.stopPlaying();
	}
}
