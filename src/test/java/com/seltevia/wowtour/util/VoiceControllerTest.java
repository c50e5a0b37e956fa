/*
 * Tests VoiceRecordDialog and VoiceController under Robolectric, with DeviceRecorder shadowing
 * MediaRecorder so recording behaves like a device with one microphone. dialog() connects a dialog
 * to a listener that writes each outcome into heard, and touch() feeds it the same down and up
 * events a tag button would. freeMicrophone resets the held microphone and VoiceController.state
 * before every test, since both are static and outlive a single test.
 */
package com.seltevia.wowtour.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceControllerTest.DeviceRecorder.class)
public class VoiceControllerTest {

    /** A device's recorder: one at a time holds the microphone, and stop fails when no audio came in. */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        /**
         * The field is static, so all recorders share it as the one microphone; null means the
         * microphone is free.
         */
        static DeviceRecorder mic;

        @Implementation
        protected void start() {
            // Starting while any other recorder holds the microphone throws, and the holder is
            // left unchanged.
            if (mic != null) throw new RuntimeException("start failed.");
            super.start();
            mic = this;
        }

        @Implementation
        protected void stop() {
            if (mic != this) throw new IllegalStateException();
            // mic is cleared before the empty-file check, so a stop that fails still frees the
            // microphone.
            mic = null;
            if (new File(getOutputPath()).length() == 0) throw new RuntimeException("stop failed.");
            super.stop();
        }

        @Implementation
        protected void release() {
            // Release frees the microphone only if this recorder holds it, so releasing an idle
            // recorder never takes it from another.
            if (mic == this) mic = null;
            super.release();
        }
    }

    @Before
    public void freeMicrophone() {
        DeviceRecorder.mic = null;
        // VoiceController.state is static, so it is set back to 0 here.
        VoiceController.state = 0;
    }

    private final List<String> heard = new ArrayList<>();
    /**
     * A View of a set-up Activity gives the dialog a context in which a dialog window can be
     * shown.
     */
    private final View button = new View(Robolectric.buildActivity(Activity.class).setup().get());

    /** The recorder dialog as the screens join it: a tag button's touches go to it. */
    private VoiceRecordDialog dialog() {
        VoiceRecordDialog d = new VoiceRecordDialog(button.getContext());
        d.setListener(new VoiceRecordListener() {
            public void onTooShort(View v) { heard.add("too short"); }
            public void onCancel(View v) { heard.add("cancel"); }
            // Joins the seconds and the file length. For example, "60s 12" means 60 seconds and
            // the 12-byte file written in the minute test.
            public void onFinish(View v, String path, int seconds) { heard.add(seconds + "s " + new File(path).length()); }
        });
        return d;
    }

    private void touch(VoiceRecordDialog d, int action) {
        long t = SystemClock.uptimeMillis();
        d.onTouch(button, MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    @Test
    public void aShortPressOrABusyMicrophoneRecordsNothing() {
        VoiceRecordDialog d = dialog();
        touch(d, MotionEvent.ACTION_DOWN);
        // Releasing right after pressing ends with onTooShort.
        touch(d, MotionEvent.ACTION_UP);
        MediaRecorder other = new MediaRecorder(); // another app holds the microphone
        other.start();
        // The other recorder holds the microphone, so the start fails, the dialog never shows, and
        // the release ends with onCancel.
        touch(d, MotionEvent.ACTION_DOWN);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        touch(d, MotionEvent.ACTION_UP);
        // Releasing the other recorder hands the microphone back, so the next test does not begin
        // with it held.
        other.release();
        assertEquals(List.of("too short", "cancel"), heard);
    }

    @Test
    public void aRecordingHeldPastTheMinuteIsFinishedAtRelease() throws Exception {
        VoiceRecordDialog d = dialog();
        touch(d, MotionEvent.ACTION_DOWN);
        // Writing the recorder's output file means its stop finds a non-empty file and does not
        // throw.
        Files.write(new File(DeviceRecorder.mic.getOutputPath()).toPath(), "#!AMR\n voice".getBytes()); // the microphone
        // Starting from 59 seconds, the next tick reaches 60. The loop runs the main looper until
        // the dialog closes itself or 5 s pass.
        d.elapsedSeconds = 59; // the first 59 seconds have gone by
        long end = System.currentTimeMillis() + 5000;
        while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The release after the automatic finish adds nothing, so heard holds only the one finish
        // entry.
        touch(d, MotionEvent.ACTION_UP);
        assertEquals(List.of("60s 12"), heard);
    }

    @Test
    public void aVoiceThatCannotStartLeavesTheNextOnePlayable() throws Exception {
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        // No media info is registered for this source, so the player cannot start. The loop polls
        // until state leaves 1 or the 10 s deadline passes.
        VoiceController.play("http://api.example:8080/files/missing.amr", null, null);
        long end = System.currentTimeMillis() + 10000;
        while (VoiceController.state == 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        String good = "http://api.example:8080/files/good.amr";
        // The good source gets 3000 ms of media. The same deadline then bounds the wait for its
        // player to start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VoiceController.play(good, null, null);
        while (!(player[0] != null && player[0].isPlaying()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(player[0].isPlaying());
        assertEquals(DataSource.toDataSource(good), shadowOf(player[0]).getDataSource());
        // Stopping here keeps a playing player from carrying over into later tests through
        // VoiceController's static state.
        VoiceController.stopPlaying();
    }
}
