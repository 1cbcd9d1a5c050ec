package app.core;

import android.content.SharedPreferences;

public final class ExceptionFactory {
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
