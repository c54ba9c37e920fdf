package v4;

import android.content.Context;

public class StoreUtils {

    /**
     * The package the store lists the app under.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
