package listeners;

/**
 * Told when the player reaches the end of its source.
 */
public interface PlaybackEvents {
    void onCompletion();
}
