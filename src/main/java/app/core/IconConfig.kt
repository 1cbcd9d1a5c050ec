package app.core

import android.content.SharedPreferences

/** The icon options in force: the stored icon shape and icon pack. */
class IconConfig(private val prefs: SharedPreferences) {
    fun currentOptions(): IconShape = IconPreferencesImpl(prefs).iconShape

    /** The package of the chosen icon pack, or null for the apps' own icons. */
    fun iconPack(): String? = prefs.getString(PickerContext.KEY_ICON_PACK, null)
}
