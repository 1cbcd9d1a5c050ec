package app.core;

import android.content.SharedPreferences;

public final class PreferenceLoader {
    private PreferenceLoader() {
    }

    public static PreferenceValue of(SharedPreferences preferences, String key, boolean defaultValue) {
        return new PreferenceValue(preferences, key, defaultValue);
    }
}
