package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Boolean preferences as property delegates. */
object PreferenceLoader {
    @JvmStatic
    fun load(prefs: SharedPreferences, key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        loadPreference(prefs, key, defaultValue)

    @JvmStatic
    fun loadPreference(sharedPreferences: SharedPreferences, key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
                sharedPreferences.getBoolean(key, defaultValue)

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
                sharedPreferences.edit().putBoolean(key, value).apply()
            }
        }

    /** The boolean preference as a value that can be read and set. */
    @JvmStatic
    fun of(prefs: SharedPreferences, key: String, defaultValue: Boolean): PreferenceValue = PreferenceValue(prefs, key, defaultValue)
}
