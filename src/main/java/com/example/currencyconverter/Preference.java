/*
 * Wraps the "currency_converter" SharedPreferences file. The constructor opens the file and one
 * Editor, which every setter and clearPrefrence reuse, and each write is committed synchronously
 * before the method returns. Getters without a default return false, 0 or null for absent keys.
 */
package com.example.currencyconverter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    private static final String PREF_NAME = "currency_converter";
    public static final String KEY_Ad_Remove_Count = "Ad_Remove_Count";

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public int count = 0;

    @SuppressLint({"CommitPrefEdits"})
    public Preference(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; the name is the same text as PREF_NAME.
        prefs = context.getSharedPreferences("currency_converter", 0);
        editor = prefs.edit();
    }

    public void clearPrefrence() {

        editor.clear();
        // commit() writes on the calling thread and returns only after the clear has been applied.
        editor.commit();
    }

    public Boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean def) {
        return this.prefs.getBoolean(key, def);
    }

    public Integer getInteger(String key) {
        return this.prefs.getInt(key, 0);
    }

    public Integer getInteger(String key, int def) {
        return this.prefs.getInt(key, def);
    }

    public String getString(String key) {
        return this.prefs.getString(key, null);
    }

    public String getString(String key, String def) {
        return this.prefs.getString(key, def);
    }


    public void setBoolean(String key, Boolean value) {
        // Passing a null Boolean here unboxes it and throws NullPointerException; the same holds
        // for a null Integer in setInteger.
        this.editor.putBoolean(key, value);
        this.editor.commit();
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
