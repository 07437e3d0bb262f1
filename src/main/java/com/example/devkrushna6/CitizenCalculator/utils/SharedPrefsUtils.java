/*
 * Reads and writes int settings in the context's default SharedPreferences; the getter returns
 * defaultValue for a key that was never set.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Integer settings kept in the app's default preferences file.
 */
public class SharedPrefsUtils {

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void setIntegerPreference(Context context, String key, int value) {
        // apply saves to disk in the background, but later reads see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
