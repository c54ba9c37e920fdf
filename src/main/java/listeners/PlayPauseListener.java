package listeners;

import android.widget.TextView;

import com.garvelio.radio.customviews.PlayPauseButton;

/**
 * Implemented by the activity hosting the player tab: a tap on the play/pause button.
 */
public interface PlayPauseListener {
    void togglePlayback(PlayPauseButton playBtn, TextView statusTxt);
}
