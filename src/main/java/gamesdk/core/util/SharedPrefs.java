/*
 * A thin wrapper over one private SharedPreferences file: each getter returns the stored value or
 * a default, and each put writes one key.
 */
package gamesdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file.
 */
public class SharedPrefs {
    private static final String NAME = "gallefen_sdk";
    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app, and the platform hands back the same
        // preferences object for a name, so separate wrappers share their values.
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context) {
        // Makes a new wrapper each call; nothing is cached here.
        return new SharedPrefs(context);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        // apply saves in the background, but the value reads back at once from memory.
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // null when the key was never written.
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
