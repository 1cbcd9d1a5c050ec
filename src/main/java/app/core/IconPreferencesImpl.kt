package app.core

import android.content.SharedPreferences

/** Icon shape and shape badge, stored in preferences; an unknown stored id reads as the default shape. */
class IconPreferencesImpl(private val prefs: SharedPreferences) : IconPreferences {
    var iconShapeId: String?
        get() = prefs.getString("icon_shape", null)
        set(value) = prefs.edit().putString("icon_shape", value).apply()

    val iconShape: IconShape
        get() = iconShapeId?.let { IconShape.fromId(it) } ?: IconShape.defaultShape()

    /** The "new" badge on the shape setting, shown until a source is confirmed. */
    var showShapeBadge: Boolean
        get() = prefs.getBoolean("show_shape_badge", true)
        set(value) = prefs.edit().putBoolean("show_shape_badge", value).apply()
}
