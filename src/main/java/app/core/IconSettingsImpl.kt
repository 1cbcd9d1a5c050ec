package app.core

import android.content.SharedPreferences

/** Icon settings stored in preferences; shapesOnly skips the source picker when no shape can be picked. */
class IconSettingsImpl(private val prefs: SharedPreferences) : IconSettings {
    data class Snapshot(val shapesOnly: Boolean)

    override val holder = SelectionHolder()

    fun current() = Snapshot(prefs.getBoolean("icon_shapes_only", false))
}
