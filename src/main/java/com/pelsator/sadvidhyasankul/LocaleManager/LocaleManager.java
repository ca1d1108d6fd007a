/*
 * Builds a Context whose resources use the language kept under LANGUAGE_KEY, or the device's
 * default language when none is kept. getLocale reads back the first locale of any Resources
 * configuration.
 */
package com.pelsator.sadvidhyasankul.LocaleManager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager {
    // the app's language, kept in its SharedPreferences
    public static final String LANGUAGE_KEY = "language_key";

    /**
     * Copies the current configuration rather than changing it in place, so the passed context is
     * untouched. Only the returned context shows the chosen language.
     */
    public static Context setLocale(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(LANGUAGE_KEY, Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // From API 24 (N) the configuration holds a locale list, so the first entry is used; older
        // levels have only the single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }
}
