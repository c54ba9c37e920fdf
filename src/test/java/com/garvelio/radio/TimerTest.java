/*
 * Runs the sleep timer end to end. Timer_Activity reads hours and minutes and starts
 * Timer_Service, which broadcasts a countdown that the home tab's running_time label shows until
 * playback pauses and the service stops itself. The timer keeps its state in the default
 * SharedPreferences under "hours", "data" and "finish", which the tests read to see it saved or
 * cleared. AndroidHost sets host.timer when it handles a queued Timer_Service start and nulls it
 * on a queued stop. Its idleFor advances the clock one second at a time, handling services after
 * each step.
 */
package com.garvelio.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelio.radio.activities.HomeActivity;
import com.garvelio.radio.activities.Timer_Activity;
import com.garvelio.radio.services.Timer_Service;
import com.gospelidea.tiempodepaz.R;

import host.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The app's default SharedPreferences, read to see what the timer stored or cleared.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the drawer item at position 2, then builds the activity that the home screen started
     * from the intent it sent.
     */
    private static ActivityController<Timer_Activity> openTimer(AndroidHost host, HomeActivity home) {
        ListView drawer = home.findViewById(R.id.fragment_navigation_drawer);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        return host.startActivity(home, Timer_Activity.class);
    }

    /**
     * Fills both fields and taps start. runServices then creates Timer_Service if a start was
     * queued. Each call overwrites both fields, so no earlier entry carries over.
     */
    private static void enter(AndroidHost host, Timer_Activity timer, String hours, String minutes) {
        ((EditText) timer.findViewById(R.id.edt_hr)).setText(hours);
        ((EditText) timer.findViewById(R.id.edt_min)).setText(minutes);
        timer.findViewById(R.id.btn_timer).performClick();
        host.runServices();
    }

    @Test
    public void aOneMinuteTimerCountsDownOnTheTabAndPausesPlayback() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        Timer_Activity timer = openTimer(host, home).get();

        // Hours are stored as a total in minutes, so 0 h 1 min saves "1".
        enter(host, timer, "0", "1");
        assertEquals(View.VISIBLE, timer.findViewById(R.id.timer_round).getVisibility());
        assertEquals(View.VISIBLE, timer.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals("1", prefs().getString("hours", ""));
        assertNotNull(host.timer);
        TextView label = home.findViewById(R.id.running_time);
        assertEquals(View.VISIBLE, label.getVisibility());
        // The label may read 00:01:00 or 00:00:59, depending on whether a tick has passed, and the
        // pattern accepts both.
        assertTrue(label.getText().toString().matches("Temporizador activo: 00:0[01]:[0-9]{2}"));

        // Reopened while it runs, the timer shows the running screen.
        Timer_Activity again = Robolectric.buildActivity(Timer_Activity.class).setup().get();
        // A fresh Timer_Activity built without an intent still shows the running screen: cancel
        // visible, start gone.
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_timer).getVisibility());

        // After 61 seconds on a one-minute timer, the label is GONE, playback is paused, "data"
        // and "finish" are cleared and the service has stopped itself.
        host.idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, label.getVisibility());
        assertEquals("Detenido", text(home, R.id.playPauseText));
        assertEquals("", prefs().getString("data", "x"));
        assertFalse(prefs().getBoolean("finish", true));
        assertTrue(shadowOf(host.timer.get()).isStoppedBySelf());
    }

    @Test
    public void cancelStopsTheTimerAndClearsTheTabLabel() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        Intent timerIntent = shadowOf(home).peekNextStartedActivity();
        ActivityController<Timer_Activity> controller = openTimer(host, home);
        Timer_Activity timer = controller.get();
        // 1 h 30 min is stored as 90 minutes. The two seconds of clock let a countdown broadcast
        // reach the label.
        enter(host, timer, "1", "30");
        host.idleFor(Duration.ofSeconds(2));
        TextView label = home.findViewById(R.id.running_time);
        assertEquals(View.VISIBLE, label.getVisibility());

        // Cancel stops the service, and runServices then clears host.timer. "data" and "hours" are
        // emptied and the start screen returns.
        timer.findViewById(R.id.btn_cancel).performClick();
        host.runServices();
        assertNull(host.timer);
        assertEquals("", prefs().getString("data", "x"));
        assertEquals("", prefs().getString("hours", "x"));
        assertEquals(View.VISIBLE, timer.findViewById(R.id.btn_timer).getVisibility());
        assertEquals(View.GONE, timer.findViewById(R.id.timer_round).getVisibility());

        // Back on the home screen, the timer screen's result reaches onActivityResult.
        timer.finish();
        // The drawer started Timer_Activity for a result. Handing its result code and intent back
        // to the home screen leaves the label INVISIBLE, not the GONE it gets when the timer ends.
        Intent sent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(sent, shadowOf(timer).getResultCode(), shadowOf(timer).getResultIntent());
        assertEquals(View.INVISIBLE, label.getVisibility());
    }

    @Test
    public void emptyAndOutOfRangeEntriesShowTheirToasts() {
        AndroidHost host = new AndroidHost();
        // Only the activity is built, with no home screen, so the toasts come straight from its
        // input checks.
        Timer_Activity timer = Robolectric.buildActivity(Timer_Activity.class).setup().get();

        // A total of zero gives the select-a-value toast; 25 hours and 60 minutes each give the
        // valid-time toast.
        enter(host, timer, "00", "00");
        assertEquals("Seleccione un valor para el temporizador", ShadowToast.getTextOfLatestToast());
        enter(host, timer, "25", "0");
        assertEquals("Seleccione un tiempo válido para el temporizador", ShadowToast.getTextOfLatestToast());
        enter(host, timer, "1", "60");
        assertEquals("Seleccione un tiempo válido para el temporizador", ShadowToast.getTextOfLatestToast());
        // An empty minutes field starts no service; no toast is checked for it.
        enter(host, timer, "1", "");
        assertNull(host.timer);
    }

    @Test
    public void theCountdownRunsFromTheStoredStartAndEndsByItself() {
        AndroidHost host = new AndroidHost();
        List<String> times = new ArrayList<>();
        // Collects the "time" extra of every countdown broadcast, in order.
        host.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                times.add(intent.getStringExtra("time"));
            }
        }, new IntentFilter(Timer_Service.COUNTDOWN_BR));
        // Stores a 90-minute timer that began 30 minutes ago as an HH:mm:ss time with "finish"
        // true, so the service resumes with about an hour left.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, -30);
        prefs().edit().putBoolean("finish", true).putString("hours", "90")
                .putString("data", new SimpleDateFormat("HH:mm:ss").format(start.getTime())).commit();

        host.app.startService(new Intent(host.app, Timer_Service.class));
        host.runServices();
        // The first tick is 01:00:00 or 00:59:59, depending on whether a second passed between
        // storing the start and the tick.
        assertTrue(times.get(0), times.get(0).matches("01:00:00|00:59:59"));

        // After 3600 one-second steps the last broadcast is 00:00:01, so no 00:00:00 is sent. The
        // service has stopped itself and cleared "finish" and "data".
        host.idleFor(Duration.ofSeconds(3600));
        assertEquals("00:00:01", times.get(times.size() - 1));
        assertTrue(shadowOf(host.timer.get()).isStoppedBySelf());
        assertFalse(prefs().getBoolean("finish", true));
        assertEquals("", prefs().getString("data", "x"));
    }
}
