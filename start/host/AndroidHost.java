package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garvelio.radio.activities.HomeActivity;
import com.garvelio.radio.activities.SplashScreenActivity;
import com.garvelio.radio.services.MediaPlayerService;
import com.garvelio.radio.services.Timer_Service;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Plays the Android host's part under Robolectric, which does not start activities or services
 * by itself: it creates each activity and service the app asks for from the intents the app
 * sent, binds the player service, and lets the media player shadow play the station's stream.
 */
public class AndroidHost {

    public static final String STREAM_URL = "http://audio.example:8030";

    public final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<SplashScreenActivity> splash;
    public ActivityController<HomeActivity> home;
    public ServiceController<MediaPlayerService> player;
    public ServiceController<Timer_Service> timer;

    public AndroidHost() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM_URL), new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        player = Robolectric.buildService(MediaPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), player.get().onBind(null));
    }

    /** Opens the launcher activity and lets its clock run past the splash delay. */
    public SplashScreenActivity launch() {
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idleFor(Duration.ofSeconds(2));
        return splash.get();
    }

    /** Launches the app and creates the home screen that the splash starts. */
    public HomeActivity launchHome() {
        launch();
        home = startActivity(splash.get(), HomeActivity.class);
        return home.get();
    }

    /** Creates the activity that {@code from} started last, from the intent it sent. */
    public <T extends Activity> ActivityController<T> startActivity(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        runServices();
        return controller;
    }

    /** Starts and stops the services as the app asked, then runs the main looper. */
    public void runServices() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (name.equals(MediaPlayerService.class.getName())) {
                player.get().onStartCommand(intent, 0, 1);
            } else if (name.equals(Timer_Service.class.getName())) {
                timer = Robolectric.buildService(Timer_Service.class, intent).create().startCommand(0, 1);
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(Timer_Service.class.getName()) && timer != null) {
                timer.destroy();
                timer = null;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run, a second at a time. */
    public void idleFor(Duration duration) {
        for (long s = 0; s < duration.getSeconds(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            runServices();
        }
    }

    /** Lets the app run for real time (background work such as network reads), idling the main looper. */
    public void runFor(Duration duration) throws InterruptedException {
        long end = System.currentTimeMillis() + duration.toMillis();
        while (System.currentTimeMillis() < end) {
            runServices();
            Thread.sleep(50);
        }
    }
}
