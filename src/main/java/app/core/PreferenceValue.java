package app.core;

import android.content.SharedPreferences;

/** A boolean preference with its default. */
public final class PreferenceValue {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public PreferenceValue(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }

    public void set(boolean value) {
        this.preferences.edit().putBoolean(this.key, value).apply();
    }
}
