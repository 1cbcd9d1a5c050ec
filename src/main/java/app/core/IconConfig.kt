package app.core

import android.content.SharedPreferences

/** The icon options in force: the stored icon shape. */
class IconConfig(private val prefs: SharedPreferences) {
    fun currentOptions(): IconShape = IconPreferencesImpl(prefs).iconShape
}
