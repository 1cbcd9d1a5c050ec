package app.core

import android.content.SharedPreferences

/** The icon options in force: the stored icon shape, icon pack and reshape flag. */
class IconConfig(private val prefs: SharedPreferences) {
    fun currentOptions(): IconShape = IconPreferencesImpl(prefs).iconShape

    /** The package of the chosen icon pack, or null for the apps' own icons. */
    fun iconPack(): String? = prefs.getString(PickerContext.KEY_ICON_PACK, null)

    /** Whether icons of other shapes, a pack's too, are fitted into the chosen shape. */
    fun reshape(): Boolean = ShapePreferences(prefs).isReshapeEnabled

}
