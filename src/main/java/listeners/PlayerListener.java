package listeners;

/**
 * Told when the player has prepared its source.
 */
public interface PlayerListener {
    void onPrepared();
}
