package app.core;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** Preference-backed values and property delegates. */
public final class PreferenceValue {
    public SharedPreferences prefs;
    public String key;
    public boolean defaultValue;

    public PreferenceValue() {
    }

    public PreferenceValue(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /** A boolean preference with its default. */
    public PreferenceValue(SharedPreferences preferences, String key, boolean defaultValue) {
        this(preferences, key);
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return this.prefs.getBoolean(this.key, this.defaultValue);
    }

    public final void set(Boolean value) {
        this.prefs.edit().putBoolean(this.key, value).apply();
    }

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

    public final void setValue(Boolean value) {
        set(value);
    }
}
