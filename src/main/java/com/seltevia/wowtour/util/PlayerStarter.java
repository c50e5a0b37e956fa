package com.seltevia.wowtour.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Prepares and starts playback on a background thread. The path, state 2 and onPlayStarted follow
 * only a successful start; a failed start sets state 0.
 */
class PlayerStarter implements Runnable {

	private final String path;

	PlayerStarter(String path) {
		this.path = path;
	}

	@Override
	public void run() {
		VoiceController.player = new MediaPlayer();
		// Holding the player's lock keeps stopPlaying from releasing it between prepare and start.
		synchronized (VoiceController.player) {
			try {
				VoiceController.player.setDataSource(path);
				VoiceController.player.setOnCompletionListener(new PlaybackCompletionListener(
						this));
				VoiceController.player.prepare();
				VoiceController.player.start();
				VoiceController.currentPath = path;
				VoiceController.state = 2;

				if (VoiceController.callback != null)
					VoiceController.callback.onPlayStarted(VoiceController.callbackTag);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// A voice that can't start leaves the controller free for the next one.
			if (VoiceController.state == 1)
				VoiceController.state = 0;
		}
	}
}
