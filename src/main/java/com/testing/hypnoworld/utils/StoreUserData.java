/*
 * Wraps one private SharedPreferences file for typed key-value storage. The constructor derives
 * the file name from the package name and stores it in the static APP_KEY, which all instances
 * share. Every accessor reopens the preferences and caches them in pref. Writes use apply: the new
 * value is visible in memory at once and is saved to disk in the background. Missing keys read as
 * "", false, 0, 0L or null, depending on the type.
 */
package com.testing.hypnoworld.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class StoreUserData {

    private Context parentActivity = null;
    private SharedPreferences pref = null;
    public static String APP_KEY;

    public StoreUserData(Context parentActivity) {
        this.parentActivity = parentActivity;
        // Dots become underscores and the result is lower-cased, for example
        // "com.testing.hypnoworld" becomes "com_testing_hypnoworld".
        StoreUserData.APP_KEY = parentActivity.getPackageName().replaceAll("\\.","_").toLowerCase();
    }

    public void setString(String key, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public String getString(String key) {
        String res = "";
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        res = pref.getString(key, "");
        return res;
    }

    public void setDouble(String key, double value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Doubles are stored as strings, for example 2.5 becomes "2.5", and getDouble parses them
        // back. Reading such a key with getInt or getLong throws ClassCastException.
        edit.putString(key, value + "");
        edit.apply();
    }

    public Double getDouble(String key) {
        Double res;
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // A missing or empty value yields null. A stored string that is not a number makes
        // parseDouble throw NumberFormatException.
        if (pref.getString(key, "").length() > 0)
            res = Double.parseDouble(pref.getString(key, ""));
        else
            res = null;
        return res;
    }

    public void setBoolean(String key, boolean is_true) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, is_true);
        edit.apply();
    }

    public boolean getBoolean(String key) {
        boolean res = false;
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        res = pref.getBoolean(key, false);
        return res;
    }

    public void setInt(String key, int value) {

        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        edit.apply();

    }

    public int getInt(String key) {
        int res = 0;
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        res = pref.getInt(key, 0);

        return res;
    }

    /**
     * This tells a key that is absent apart from one holding a default, since getInt returns 0 in
     * both cases.
     */
    public boolean is_exist(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.contains(key);
    }

    public void clearData(Context context) {
        // Removes every key in the file. It uses the context passed in, not the one given to the
        // constructor.
        context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public void setObject(String key, Object value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        // The value is serialized to JSON with Gson. getObject returns that raw JSON, and the
        // caller must convert it back to an object.
        edit.putString(key, gson.toJson(value));
        edit.apply();
    }

    public String getObject(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }


    public void setLong(String key, long value) {

        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public long getLong(String key) {
        // The assignment inside the expression refreshes pref, as the other accessors do.
        return (pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE))
                .getLong(key, 0L);
    }
}
