/*
 * Static helpers over the default shared preferences. Each write is committed before the method
 * returns, and getShow returns an empty string when "show" is unset.
 */
package v4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the default shared preferences, the store the timer screen uses.
 */
public class PreferenceHelper {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static String getShow(Context context) {
        return prefs(context).getString("show", "");
    }
}
