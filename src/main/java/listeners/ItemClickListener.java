package listeners;

/**
 * Implemented by the activity hosting the player tab: the sleep timer's time.
 */
public interface ItemClickListener {
    void onTimeUpdate(String time);
}
