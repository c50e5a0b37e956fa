package com.seltevia.wowtour.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VoiceControllerTest {

    @Test
    public void aVoiceThatCannotStartLeavesTheNextOnePlayable() throws Exception {
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        VoiceController.play("http://api.example:8080/files/missing.amr", null, null);
        long end = System.currentTimeMillis() + 10000;
        while (VoiceController.state == 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        String good = "http://api.example:8080/files/good.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VoiceController.play(good, null, null);
        while (!(player[0] != null && player[0].isPlaying()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(player[0].isPlaying());
        assertEquals(DataSource.toDataSource(good), shadowOf(player[0]).getDataSource());
        VoiceController.stopPlaying();
    }
}
