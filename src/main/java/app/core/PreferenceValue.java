/*
 * Reads and writes one SharedPreferences entry named by key. The default given at construction,
 * kept in initial, decides which getter is used. setValue instead chooses its putter from the
 * runtime type of the value passed in. The nested Long class is a separate delegate for long
 * Kotlin properties.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** Preference-backed values and property delegates. */
public final class PreferenceValue {
    public SharedPreferences prefs;
    public String key;
    /**
     * The boolean default; false unless a boolean or Boolean default was given.
     */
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

    /** The default as given when it is not a boolean; its type (Integer, Long or String) is the preference's type. */
    public Object initial;

    /** A preference read and written by the type of its default. */
    public PreferenceValue(SharedPreferences preferences, String key, Object defaultValue) {
        this(preferences, key);
        // A non-Boolean default leaves this false, e.g. Integer 5 gives defaultValue false and
        // initial 5.
        this.defaultValue = defaultValue instanceof Boolean && (Boolean) defaultValue;
        this.initial = defaultValue;
    }

    public final Object getValue() {
        Object d = this.initial;
        // An initial of 5 reads getInt(key, 5). A null initial from the other constructors, or a
        // Boolean one, falls through to getBoolean with defaultValue.
        if (d instanceof Integer) {
            return this.prefs.getInt(this.key, (Integer) d);
        } else if (d instanceof java.lang.Long) {
            return this.prefs.getLong(this.key, (java.lang.Long) d);
        } else if (d instanceof String) {
            return this.prefs.getString(this.key, (String) d);
        }
        return this.prefs.getBoolean(this.key, this.defaultValue);
    }

    public final void setValue(Object value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Anything that is not an Integer, Long or Boolean is cast to String.
        if (value instanceof Integer) {
            editor.putInt(this.key, (Integer) value);
        } else if (value instanceof java.lang.Long) {
            editor.putLong(this.key, (java.lang.Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(this.key, (Boolean) value);
        } else {
            editor.putString(this.key, (String) value);
        }
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public Object get() {
        return this.getValue();
    }

    public final void set(Boolean value) {
        this.prefs.edit().putBoolean(this.key, value).apply();
    }

    /**
     * Because this class is named Long, the boxed type is spelled java.lang.Long throughout
     * PreferenceValue.
     */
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

    /**
     * A Boolean argument binds to this overload, the more specific one, rather than to
     * setValue(Object).
     */
    public final void setValue(Boolean value) {
        set(value);
    }
}
