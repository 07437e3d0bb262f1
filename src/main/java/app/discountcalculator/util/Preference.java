/*
 * Wraps the private "app.discal" SharedPreferences file. Its typed getters fall back to false, 0
 * or null, and its setters commit each write synchronously through a single shared editor.
 */
package app.discountcalculator.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public int count = 0;
    private static final String PREF_NAME = "app.discal";

    public Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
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
        return sharedPreferences.getBoolean(key,false);
    }

    public Integer getInteger(String key) {
        // A missing key returns 0, so a stored 0 and an unset key look the same; contains tells
        // them apart.
        return sharedPreferences.getInt(key, 0);
    }

    public Integer getInteger(String key, int i) {
        return sharedPreferences.getInt(key, i);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void setBoolean(String s, Boolean aBoolean) {
        editor.putBoolean(s, aBoolean);
        editor.commit();
    }

    public void setInteger(String s, Integer i) {
        editor.putInt(s, i);
        editor.commit();
    }

    public void setString(String s, String s1) {
        editor.putString(s, s1);
        editor.commit();
    }
}
