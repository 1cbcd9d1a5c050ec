package app.core

import android.content.SharedPreferences

/** Icon shape and shape badge, stored in preferences; an unknown stored id reads as the default shape. */
class IconPreferencesImpl(private val prefs: SharedPreferences) : IconPreferences {
    var iconShapeId: String?
        get() = prefs.getString(KEY_ICON_SHAPE, null)
        set(value) = prefs.edit().putString(KEY_ICON_SHAPE, value).apply()

    val iconShape: IconShape
        get() = iconShapeId?.let { IconShape.fromId(it) } ?: IconShape.defaultShape()

    /** The "new" badge on the shape setting, shown until a source is confirmed. */
    var showShapeBadge: Boolean
        get() = prefs.getBoolean("show_shape_badge", true)
        set(value) = prefs.edit().putBoolean("show_shape_badge", value).apply()

    companion object {
        /** The shape the icon shape sheets store and the home icons are drawn in. */
        const val KEY_ICON_SHAPE = "dralalio.launcher.key.ICON_SHAPE"
    }
}
