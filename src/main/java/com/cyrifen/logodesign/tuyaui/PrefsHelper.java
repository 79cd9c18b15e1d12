/*
 * Reads and writes string values in one private preferences file through AppSettings.context, so
 * that context must be set first.
 */
package com.cyrifen.logodesign.tuyaui;

import android.content.Context;

/**
 * String preferences kept under AppSettings.context. A key never put reads as "".
 */
public class PrefsHelper {
    private static final String NAME = "app_settings";

    public static String get(String key) {
        return AppSettings.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void put(String key, String value) {
        // apply() changes the value in memory at once and writes the file in the background.
        AppSettings.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
