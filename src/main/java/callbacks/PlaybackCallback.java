package callbacks;

/**
 * How MediaPlayerService reports to the screen bound to it.
 */
public interface PlaybackCallback {
    void start();

    void close();

    void onStopped();

    void onLoading();
}
