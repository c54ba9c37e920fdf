package v4;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app's language. The chosen language is stored in the default shared preferences;
 * "es" is used until one is stored.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context wrap(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return wrap(context, prefs.getString(SELECTED_LANGUAGE, "es"));
    }

    public static Context wrap(Context context, String language) {
        return context.createConfigurationContext(configuration(context, language));
    }

    public static void setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SELECTED_LANGUAGE, language).apply();
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration(context, language), resources.getDisplayMetrics());
    }

    /** The context's configuration with the language's locale, which also becomes the default. */
    private static Configuration configuration(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return config;
    }
}
