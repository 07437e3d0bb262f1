/*
 * Wraps the private SharedPreferences file "app.sipcal" with typed getters and setters. Each
 * setter commits at once. A missing key reads as false, 0, null or the given default.
 */
package projects.sip.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    private static final String PREF_NAME = "app.sipcal";
    public int counter = 0;
    /**
     * A single editor per instance is reused by every setter and by clearPrefrence.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public Preference(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Removes every key in the file, including number format and decimal places, which then read
     * as their defaults.
     */
    public void clearPrefrence() {
        editor.clear();
        editor.commit();
    }

    public Boolean getBoolean(String key) {
        return Boolean.valueOf(prefs.getBoolean(key, false));
    }

    public Integer getInteger(String key) {
        return Integer.valueOf(prefs.getInt(key, 0));
    }

    public Integer getInteger(String key, int defaultValue) {
        return Integer.valueOf(prefs.getInt(key, defaultValue));
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void setBoolean(String key, Boolean boolean1) {
        editor.putBoolean(key, boolean1.booleanValue());
        // commit writes synchronously, so the value is on disk before this returns.
        editor.commit();
    }

    public void setInteger(String key, Integer inte) {
        editor.putInt(key, inte.intValue());
        editor.commit();
    }

    public void setString(String key, String string) {
        editor.putString(key, string);
        editor.commit();
    }

}
