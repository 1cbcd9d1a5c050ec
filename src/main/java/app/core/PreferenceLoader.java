package app.core;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PreferenceLoader {
    /** A boolean preference as a property delegate. */
    public static ReadWriteProperty<Object, Boolean> load(SharedPreferences prefs, String key, boolean defaultValue) {
        return new ReadWriteProperty<Object, Boolean>() {
            @Override
            public Boolean getValue(Object thisRef, KProperty<?> property) {
                return prefs.getBoolean(key, defaultValue);
            }

            @Override
            public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
                prefs.edit().putBoolean(key, value).apply();
            }
        };
    }
}
