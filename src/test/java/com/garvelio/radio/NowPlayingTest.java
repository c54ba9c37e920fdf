/*
 * Launches the home screen through AndroidHost and checks two links. The artist and track labels
 * must follow the ICY title that a local IcyStreamServer sends, with the cover left on the app
 * icon. The volume seek bar and the music stream volume must track each other in both directions.
 * The two tests share only the two helpers below.
 */
package com.garvelio.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvelio.radio.activities.HomeActivity;
import com.gospelidea.tiempodepaz.R;

import host.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import station.IcyStreamServer;

/** The stream's metadata on the tab, the cover fallback and the volume bar. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {

    /**
     * Reads a label as a plain String so that assertEquals can compare it. It throws
     * ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Polls in real time for up to 25 rounds of 500 ms, about 12.5 seconds, and stops early once
     * done holds. It never fails by itself, so a timeout shows up only in the assertion that
     * follows.
     */
    private static void runUntil(AndroidHost host, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 25 && !done.getAsBoolean(); i++) {
            host.runFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void eachPollShowsTheStreamTitleAndTheCoverFallsBackToTheIcon() throws Exception {
        // The title holds one " - " separator, which the assertions split into the artist "Soda
        // Stereo" and the track "De Musica Ligera".
        try (IcyStreamServer station = new IcyStreamServer(8030, "Soda Stereo - De Musica Ligera")) {
            AndroidHost host = new AndroidHost();
            HomeActivity home = host.launchHome();

            // The metadata poll does network reads off the main thread, so this waits with
            // runFor's real time rather than idleFor's virtual clock.
            runUntil(host, () -> text(home, R.id.radioArtist).length() > 0);
            assertEquals("Soda Stereo", text(home, R.id.radioArtist));
            assertEquals("De Musica Ligera", text(home, R.id.radioTrack));
            // The cover is checked only once its progress view turns INVISIBLE, so the load has
            // ended and the drawable left is the one made from playstore_icon.
            runUntil(host, () -> home.findViewById(R.id.coverImage_progress).getVisibility() == View.INVISIBLE);
            ImageView cover = home.findViewById(R.id.radioLogo);
            assertEquals(R.drawable.playstore_icon, shadowOf(cover.getDrawable()).getCreatedFromResId());

            // Sent as UTF-8 and read as Latin-1: updateMetadata repairs it.
            station.setTitle("Café Tacvba - Eres");
            // The track turning to "Eres" shows that a later poll saw the new title, and the
            // artist must then keep its accented "é".
            runUntil(host, () -> text(home, R.id.radioTrack).equals("Eres"));
            assertEquals("Café Tacvba", text(home, R.id.radioArtist));
        }
    }

    @Test
    public void theVolumeBarFollowsTheMusicStream() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = home.findViewById(R.id.volumebar);
        // The bar's maximum equals the music stream's maximum, so each progress step is one stream
        // volume step.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        // Moving the bar sets the stream volume: progress 9 gives volume 9.
        bar.setProgress(9);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The volume is changed without the bar, then a volume key arrives. onKeyDown returns
        // false, leaving the key unhandled, yet the bar resyncs to 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(4, bar.getProgress());
        // The key-up path does the same: the stream is set to 6 and the bar reads 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        assertFalse(home.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, bar.getProgress());
    }
}
