package v4;

public class AppConstants {

    /**
     * Where a found album cover came from.
     */
    public static final String ALBUM_SOURCE = "web";
}
