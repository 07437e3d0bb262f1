package com.finance.allfinancialcal.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private SharedPreferences file, using a single editor created at construction. Getters
 * fall back to false, 0 or null unless a default is passed. Every setter commits synchronously
 * before returning.
 */
public class Preference {
    private static final String PREF_NAME = "iapp.emicalci";
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public int mode = Context.MODE_PRIVATE;

    /**
     * EMIApplication reads this key as a boolean to decide whether ads are initialised.
     */
    public static final String KEY_Ad_Remove_Count = "Ad_Remove_Count";

    public Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,
                mode);
        editor = sharedPreferences.edit();
    }

    public void clearPrefrence() {
        // This removes every key in this preferences file, not only the ones set through this
        // instance.
        editor.clear();
        editor.commit();
    }

    public Boolean getBoolean(String str) {
        return sharedPreferences.getBoolean(str, false);
    }

    public Boolean getBoolean(String str, boolean val) {
        return sharedPreferences.getBoolean(str, val);
    }

    public Integer getInteger(String str) {
        return sharedPreferences.getInt(str, 0);
    }

    public Integer getInteger(String str, int val) {
        return sharedPreferences.getInt(str, val);
    }

    public String getString(String str) {
        return sharedPreferences.getString(str, null);
    }

    public String getString(String str, String data) {
        return sharedPreferences.getString(str, data);
    }

    public void setBoolean(String paramString, Boolean paramBoolean) {
        this.editor.putBoolean(paramString, paramBoolean);
        this.editor.commit();
    }

    public void setInteger(String paramString, Integer paramInt) {
        this.editor.putInt(paramString, paramInt);
        this.editor.commit();
    }

    public void setString(String paramString1, String paramString2) {
        this.editor.putString(paramString1, paramString2);
        this.editor.commit();
    }
}
