package listeners;

/**
 * Told when the player fails. Returns true when the error was handled.
 */
public interface ServiceEventListener {
    boolean onError(Exception e);
}
