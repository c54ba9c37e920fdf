/*
 * Checks the play/pause path between the home tab and MediaPlayerService: the tab's button, the
 * foreground notification and its actions, audio focus, noisy output, calls, player errors and the
 * activity's teardown. Each test builds its own AndroidHost, which creates and binds the service
 * before any screen opens. A tap or broadcast that queues a service start takes effect only after
 * host.runServices(). Tests read the status label and the shadow player's state together, so both
 * the screen and the player are checked.
 */
package com.garvelio.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvelio.radio.activities.HomeActivity;
import com.garvelio.radio.customviews.PlayPauseButton;
import com.garvelio.radio.services.MediaPlayerService;
import com.gospelidea.tiempodepaz.R;

import host.AndroidHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Play and pause the stream, and the player service. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Shadow of the most recently created MediaPlayer, set by the create listener. After
     * launchHome it is the player the service is using.
     */
    private ShadowMediaPlayer lastPlayer;

    @Before
    public void watchPlayers() {
        // Registered before each test, so it is in place before AndroidHost constructs the service
        // and any player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    private static String status(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.playPauseText)).getText().toString();
    }

    /**
     * The service's latest foreground notification. actions[0] is the play/pause toggle, whose
     * title switches between "pause" and "play".
     */
    private static Notification notification(AndroidHost host) {
        return shadowOf(host.player.get()).getLastForegroundNotification();
    }

    @Test
    public void theTabStartsTheStreamAndTapsPauseAndResume() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        PlayPauseButton button = home.findViewById(R.id.play_pause_view);

        // Launching the home screen alone starts playback; no tap is needed.
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
        assertEquals("Reproduciendo", status(home));
        // While playing, the service is in the foreground under id 101, with two actions and a
        // media session token in the extras.
        assertEquals(101, shadowOf(host.player.get()).getLastForegroundNotificationId());
        Notification playing = notification(host);
        assertEquals("pause", playing.actions[0].title.toString());
        assertEquals(2, playing.actions.length);
        assertNotNull(playing.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));

        // The tap reaches the service as a start intent, so the label and the player change only
        // after runServices.
        button.performClick();
        host.runServices();
        assertEquals("Detenido", status(home));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
        assertEquals("play", notification(host).actions[0].title.toString());

        button.performClick();
        host.runServices();
        assertEquals("Reproduciendo", status(home));
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
        assertEquals("pause", notification(host).actions[0].title.toString());

        // A new view of the tab leaves the stream as it is.
        FragmentManager pages = home.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
        // The tab is the first child fragment of the container's fragment. Detaching and
        // reattaching it rebuilds its view, which must leave the player STARTED.
        Fragment tab = pages.getFragments().get(0);
        pages.beginTransaction().detach(tab).commitNow();
        pages.beginTransaction().attach(tab).commitNow();
        host.runServices();
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
    }

    @Test
    public void aHomeScreenRestoredWithoutItsBindingClosesCleanly() {
        AndroidHost host = new AndroidHost();
        host.launchHome();
        Bundle state = new Bundle();
        host.home.saveInstanceState(state).pause().stop().destroy();

        // Restored where the stream url is gone, as in a new process: it binds nothing, so it
        // has nothing to unbind when it closes.
        new HomeActivity().startWithStream(host.app, "");
        // From here any unbindService call throws IllegalArgumentException, so getting through
        // destroy shows the restored activity never unbound.
        shadowOf(host.app).setUnbindServiceShouldThrowIllegalArgument(true);
        // Setting up from the saved bundle with no intent takes the restore path; the test passes
        // if no exception escapes the lifecycle.
        Robolectric.buildActivity(HomeActivity.class).setup(state).pause().stop().destroy();
    }

    @Test
    public void noStreamUrlShowsTheToastAndStartsNothing() {
        AndroidHost host = new AndroidHost();
        // startWithStream only sends an intent, which is read back here and built into the
        // activity by hand.
        new HomeActivity().startWithStream(host.app, "");
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        Robolectric.buildActivity(HomeActivity.class, intent).setup();

        assertEquals("No hay una dirección para la radio", ShadowToast.getTextOfLatestToast());
        // No service start was queued, so the player was never asked to play.
        assertNull(shadowOf(host.app).getNextStartedService());
    }

    @Test
    public void theNotificationsStopActionClosesTheHomeScreen() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        // Replays the notification's second action into onStartCommand with start id 2. With a
        // home screen bound, the activity finishes and the service does not stop itself.
        host.player.get().onStartCommand(stopIntent(host), 0, 2);
        assertTrue(home.isFinishing());
        assertFalse(shadowOf(host.player.get()).isStoppedBySelf());
    }

    @Test
    public void withNoScreenBoundTheStopActionStopsTheStream() {
        AndroidHost host = new AndroidHost();
        MediaPlayerService service = host.player.get();
        // A null action with the stream URL extra starts playback with no activity at all;
        // AndroidHost's constructor already created the service.
        service.onStartCommand(action(null), 0, 1);
        host.runServices();
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());

        // With no screen bound, the same intent stops the player itself.
        service.onStartCommand(stopIntent(host), 0, 2);
        assertNotEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
    }

    private static Intent stopIntent(AndroidHost host) {
        // The Intent saved inside the PendingIntent of the notification's second action.
        return shadowOf(notification(host).actions[1].actionIntent).getSavedIntent();
    }

    /**
     * A start intent for the service that carries AndroidHost.STREAM_URL under the "media" extra;
     * action may be null.
     */
    private Intent action(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerService.class);
        intent.setAction(action);
        intent.putExtra("media", AndroidHost.STREAM_URL);
        return intent;
    }

    @Test
    public void audioFocusChangesStopMuteDuckAndRestore() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        MediaPlayerService service = host.player.get();

        // Ducking lowers the volume to 0.1, a transient loss mutes it to 0 and a gain restores 1.
        // Only the left channel is checked, within 0.001.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, lastPlayer.getLeftVolume(), 0.001f);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(0f, lastPlayer.getLeftVolume(), 0.001f);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, lastPlayer.getLeftVolume(), 0.001f);

        // A permanent loss pauses like a tap, updating the label, the notification toggle and the
        // player without a runServices call.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals("Detenido", status(home));
        assertEquals("play", notification(host).actions[0].title.toString());
        assertNotEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
    }

    @Test
    public void aPlayerErrorEndsPlaybackThroughCompletion() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        // Fires the shadow player's error listener with what 1 and extra -1004. The label turns to
        // "Detenido" and the service stops itself.
        lastPlayer.invokeErrorListener(1, -1004);
        assertEquals("Detenido", status(home));
        assertTrue(shadowOf(host.player.get()).isStoppedBySelf());
    }

    @Test
    public void noisyOutputPauses() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        // The broadcast goes to the app's registered receivers, and runServices then handles any
        // queued service start and idles the looper.
        host.app.sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
        host.runServices();
        assertEquals("Detenido", status(home));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
    }

    @Test
    public void aCallPausesAndIdleResumes() {
        // Granted before the host creates the service, so the permission is in place from the
        // service's start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        TelephonyManager telephony = (TelephonyManager) host.player.get().getSystemService(Context.TELEPHONY_SERVICE);

        // Ringing and off-hook both leave the stream paused.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        host.runServices();
        assertEquals("Detenido", status(home));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        host.runServices();
        assertEquals("Detenido", status(home));

        // Idle after a call that paused playback resumes it, back to "Reproduciendo" with the
        // player STARTED.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        host.runServices();
        assertEquals("Reproduciendo", status(home));
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());

        // Paused by the user before the call: idle leaves it paused.
        ((PlayPauseButton) home.findViewById(R.id.play_pause_view)).performClick();
        // Ringing and then idle, with no runServices in between; only the final state is checked,
        // and it stays paused.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        host.runServices();
        assertEquals("Detenido", status(home));
    }
}
