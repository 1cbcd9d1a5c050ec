/*
 * Reads and writes one boolean in SharedPreferences under a fixed key. get and set use Object
 * types, while isEnabled unboxes the value for callers that want a boolean.
 */
package app.core;

import android.content.SharedPreferences;

/** A boolean preference: get() gives the stored value (or the default), set() stores one. */
public final class BooleanPref {
    public final SharedPreferences prefs;
    public final String key;
    public final boolean defaultValue;

    public BooleanPref(SharedPreferences prefs, String key, boolean defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object get() {
        return this.prefs.getBoolean(this.key, this.defaultValue);
    }

    public final void set(Object value) {
        // value must be a Boolean; apply saves it in the background.
        this.prefs.edit().putBoolean(this.key, (Boolean) value).apply();
    }

    public final boolean isEnabled() {
        return (Boolean) get();
    }
}
