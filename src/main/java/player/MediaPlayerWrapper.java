/*
 * Wraps one MediaPlayer and keeps two flags. prepared is set by the prepared callback and cleared
 * by reset, stopPlayback and release. playRequested is set by start and cleared only by
 * stopPlayback. The callbacks given to the MediaPlayer in the constructor forward to whichever
 * listeners are set at that moment, so listeners may be set before or after construction.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import listeners.PlaybackEvents;
import listeners.PlayerListener;
import listeners.ServiceEventListener;

/**
 * A MediaPlayer that can be asked to play before it is prepared. start() asks for playback: at
 * once when prepared, else as soon as preparation ends. isPlaying() tells whether playback is
 * asked for, from start() until stopPlayback(); reset() keeps it.
 */
public class MediaPlayerWrapper {

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playRequested;
    private PlayerListener preparedListener;
    private ServiceEventListener errorListener;
    private PlaybackEvents completionListener;

    public MediaPlayerWrapper(Context context) {
        this.context = context;
        // Playback begins here when start() came first: after start() then prepareAsync(), the
        // flag is set and nothing plays until this callback, which starts playback before the
        // prepared listener runs.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playRequested) {
                mp.start();
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
        // With no error listener this returns false, so the error counts as unhandled and
        // MediaPlayer then calls the completion callback.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> errorListener != null
                && errorListener.onError(new IOException("MediaPlayer error " + what + ", " + extra)));
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
    }

    public void setOnPreparedListener(PlayerListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(ServiceEventListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(PlaybackEvents listener) {
        completionListener = listener;
    }

    /**
     * playRequested survives, so a new source prepared after reset starts by itself once it is
     * ready.
     */
    public void reset() {
        prepared = false;
        mediaPlayer.reset();
    }

    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    public void setDataSource(Uri uri) throws IOException {
        mediaPlayer.setDataSource(context, uri);
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        playRequested = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void stopPlayback() {
        // Cleared first so that a preparation still running does not start playback when it ends.
        playRequested = false;
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    public boolean isPlaying() {
        return playRequested;
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
    }
}
