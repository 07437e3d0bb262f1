/*
 * Wraps one private SharedPreferences file for the app's settings. Typed getters return fixed
 * defaults, and each setter commits its write synchronously before returning.
 */
package app.teltavan.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    private static final String PREF_NAME = "app.percal";
    public int mode = Context.MODE_PRIVATE;
    public SharedPreferences sharedPreferences;
    /**
     * One editor is reused for every write from this instance. Separate instances still see the
     * same stored values because they open the same file name.
     */
    public SharedPreferences.Editor editor;

    public Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, mode);
        editor = sharedPreferences.edit();
    }

    public void clearPrefrence() {
        editor.clear();
        editor.commit();
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public Boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * A missing key reads as 0, which is why callers seed "decimalPlace" before first use.
     */
    public Integer getInteger(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public Integer getInteger(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void setBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setInteger(String key, Integer value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
