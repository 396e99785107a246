/*
 * Wraps one private SharedPreferences file chosen by name. Every put is seen in memory at once and
 * written to disk in the background through apply.
 */
package com.jalvivan.readingfamous.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences by value type: a value is stored as the type it has, and read back as the type of
 * the default that getValue is given.
 */
public class MySharedPreferences {

    private final SharedPreferences mPreferences;

    public MySharedPreferences(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Anything that is not an Integer or a Boolean, a Long or Float included, is stored as its
        // String.valueOf text.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public Object getValue(String key, Object defaultValue) {
        // The type of the default picks the getter, so it must match how the key was stored:
        // getInt on a key stored as a String throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        }
        return mPreferences.getString(key, (String) defaultValue);
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
