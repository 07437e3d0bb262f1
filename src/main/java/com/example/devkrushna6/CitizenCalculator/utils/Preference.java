/*
 * Wraps the private SharedPreferences file "app.ManSuitsPref" with typed getters and setters. One
 * Editor, made in the constructor, is reused by every write, and each write calls commit so it is
 * saved synchronously before returning. Getters without a default fall back to false, 0 or null.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private static final String PREF_NAME = "app.ManSuitsPref";

    public Preference(Context _context) {
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Removes every key in this preferences file, not just keys set through this class.
     */
    public void clearPrefrence() {
        editor.clear();
        editor.commit();
    }

    public Boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean _default) {
        return pref.getBoolean(key, _default);
    }

    public Integer getInteger(String key) {
        return pref.getInt(key, 0);
    }

    public Integer getInteger(String key, int _default) {
        return pref.getInt(key, _default);
    }

    public String getString(String key) {
        return pref.getString(key, null);
    }

    public String getString(String key, String _default) {
        return pref.getString(key, _default);
    }

    /**
     * Falls back to "{}" rather than null when the key is absent.
     */
    public String getStringEmpty(String key) {
        return pref.getString(key, "{}");
    }

    public void removePref(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public void setBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A null Integer also throws NullPointerException when unboxed.
     */
    public void setInteger(String key, Integer value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

}
