/*
 * Robolectric tests of the splash screen, the home screen's first view, the reaction to network
 * loss, and the locale of each screen and of the player service. Network state is faked through
 * the ConnectivityManager shadow and announced by broadcast. Timing is checked by advancing the
 * main looper's clock.
 */
package com.garvelio.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.garvelio.radio.activities.HomeActivity;
import com.garvelio.radio.activities.SplashScreenActivity;
import com.garvelio.radio.activities.Timer_Activity;
import com.google.android.material.tabs.TabLayout;
import com.gospelidea.tiempodepaz.R;

import host.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import ui.HomeFragment;

/** Launch, the home screen and the Spanish locale. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * No network info means offline. The change is announced with CONNECTIVITY_ACTION sent through
     * the given context, and the looper runs so that receivers handle it before the method
     * returns.
     */
    private static void setOnline(Context context, boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSplashClearsTheTimerAndOpensHomeAfterASecond() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Seeds a running sleep timer so the test can see the splash clear it during setup.
        prefs.edit().putBoolean("finish", true).putString("data", "10:00:00").putString("hours", "5").putString("min", "5").commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertFalse(prefs.getBoolean("finish", true));
        // Each read falls back to "x", so the sum is empty only when all three values are empty
        // strings; a missing key would give "x".
        assertEquals("", prefs.getString("data", "x") + prefs.getString("hours", "x") + prefs.getString("min", "x"));

        // At 900 ms nothing has started; the next 100 ms reach one second and start the home
        // screen.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheSplashShowsTheDialogUntilTheNetworkReturns() {
        setOnline(RuntimeEnvironment.getApplication(), false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Sent again once the splash exists, so the splash can react to the offline state and show
        // its dialog.
        setOnline(splash, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // While offline, a second passes without a launch. Coming back online closes the dialog,
        // and the launch follows a second later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        setOnline(splash, true);
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // The screen that went away launches nothing more.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void theHomeScreenShowsTheLogoAndTheNowPlayingTab() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        ImageView logo = home.findViewById(R.id.toolBarLogo);
        assertEquals(R.drawable.playstore_icon, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        TabLayout tabs = home.findViewById(R.id.homeActivityTab);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Sonando ahora", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void losingTheNetworkStopsPlaybackAndOfflineTheContainerStaysEmpty() {
        // A one-element array lets the create listener lambda hand back the shadow of the player
        // that gets created.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();

        setOnline(home, false);
        assertNotEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // The player service is expected to have stopped itself.
        assertTrue(shadowOf(host.player.get()).isStoppedBySelf());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The network is still off, so a home screen built now is expected to leave its container
        // empty.
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(offline.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void everyScreenAndTheServiceRunInSpanish() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        Timer_Activity timer = Robolectric.buildActivity(Timer_Activity.class).setup().get();

        // The application, splash, home screen, timer screen and player service are each checked
        // for Spanish, with the context's text as the failure message.
        for (Context context : new Context[] {host.app, host.splash.get(), home, timer, host.player.get()}) {
            Resources resources = context.getResources();
            assertEquals(context.toString(), "es", resources.getConfiguration().getLocales().get(0).getLanguage());
        }
    }
}
