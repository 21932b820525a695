/*
 * Both values are plain strings in the private AppLangSession file, written with apply(); callers
 * interpret them, so isNightModeOn returns the stored text, not a boolean.
 */
package com.pririnia.instasaver.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen language and night mode ("yes"/"no"); each is null until first set.
 */
public class AppLangSessionManager {
    private static final String PREFS_NAME = "AppLangSession";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private final SharedPreferences preferences;

    public AppLangSessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public String getLanguage() {
        // null rather than a default language when unset, so callers must handle that case.
        return preferences.getString(KEY_LANGUAGE, null);
    }

    public void setNightMode(String nightMode) {
        preferences.edit().putString(KEY_NIGHT_MODE, nightMode).apply();
    }

    public String isNightModeOn() {
        return preferences.getString(KEY_NIGHT_MODE, null);
    }
}
