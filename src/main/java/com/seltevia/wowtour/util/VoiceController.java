/*
 * Shares one player and one recorder across the app through static state: 0 idle, 1 starting
 * playback, 2 playing, 4 recording. play hands preparation to a PlayerStarter thread, which
 * records the path and sets state 2. stopPlaying, also reached on completion, returns to 0 and
 * fires onPlayStopped.
 */
package com.seltevia.wowtour.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class VoiceController {

	static int state = 0;
	static String currentPath = "";
	static MediaPlayer player;
	private static MediaRecorder recorder;
	static VoiceCallback callback;
	static Object callbackTag;

	public static void stopRecording() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// Thrown when no audio was captured yet, e.g. after a very short press.
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
		}
		state = 0;
	}

	public static void play(String path, VoiceCallback callbackObj,
			Object callbackTag) {
		// While a start is in progress, further play calls are ignored.
		if (state == 1)
			return;
		if (state == 2) {
			// Playing the same path again only stops it
			if (currentPath.equals(path)) {
				stopPlaying();
				return;
			}
			stopPlaying();
		}
		callback = callbackObj;
		VoiceController.callbackTag = callbackTag;
		state = 1;
		new Thread(new PlayerStarter(path)).start();
	}

	public static boolean startRecording(String path) {
		boolean started = false;
		// A second start while recording returns false without touching the running recorder.
		if (state == 4)
			return started;
		
		File recordFile = new File(path);
		// Any existing file at the path is deleted before recording.
		if (recordFile.exists()) {
			recordFile.delete();
		}
		
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);

			recorder.prepare();
			recorder.start();
			recorder.setOnInfoListener(new RecorderInfoListener());
			state = 4;
			started = true;
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A recorder that failed to prepare or start is released, so no later stop reaches it.
		if (!started && recorder != null) {
			recorder.release();
			recorder = null;
		}
		return started;
	}

	public static void stopPlaying() {
		// Only state 2 has a player to stop; in every other state the call does nothing.
		if (state == 1 || state == 0)
			return;
		if (state != 2)
			return;

		// Locks the same player object that PlayerStarter holds while preparing and starting it.
		synchronized (player) {
			player.stop();
			player.release();
			player = null;
		}
		state = 0;
		currentPath = "";
		if (callback != null)
			callback.onPlayStopped(callbackTag);
	}
}
