import android.widget.SeekBar;
import android.widget.TextView;

import com.garvelio.radio.activities.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.gospelidea.tiempodepaz.R;

import host.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import station.IcyStreamServer;

/**
 * Starts the app the way its users do, from the launcher activity, with Robolectric as the
 * Android host and the stream stand-in from stubs/ as the station, lets it run and prints what
 * the home screen shows. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (IcyStreamServer station = new IcyStreamServer(8030, System.getProperty("title", "Soda Stereo - De Musica Ligera"))) {
            AndroidHost host = new AndroidHost();
            HomeActivity home = host.launchHome();
            host.runFor(Duration.ofSeconds(Long.getLong("seconds", 12)));

            TabLayout tabs = home.findViewById(R.id.homeActivityTab);
            System.out.println("Tab:         " + tabs.getTabAt(0).getText());
            System.out.println("Status:      " + text(home, R.id.playPauseText));
            System.out.println("Artist:      " + text(home, R.id.radioArtist));
            System.out.println("Title:       " + text(home, R.id.radioTrack));
            TextView timer = home.findViewById(R.id.running_time);
            System.out.println("Timer label: " + (timer.isShown() ? timer.getText() : "(hidden)"));
            SeekBar volume = home.findViewById(R.id.volumebar);
            System.out.println("Volume:      " + volume.getProgress() + " of " + volume.getMax());
        }
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
