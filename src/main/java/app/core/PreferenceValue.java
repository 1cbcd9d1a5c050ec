package app.core;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** Preference-backed property delegates. */
public final class PreferenceValue {
    public static final class Long implements ReadWriteProperty<Object, java.lang.Long> {
        public final SharedPreferences prefs;
        public final String key;
        public final long defaultValue;

        public Long(SharedPreferences prefs, String key, long defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        public java.lang.Long getValue(Object thisRef, KProperty<?> property) {
            return this.prefs.getLong(this.key, this.defaultValue);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, java.lang.Long value) {
            this.prefs.edit().putLong(this.key, value).apply();
        }
    }

    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    /** A boolean preference with its default. */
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
