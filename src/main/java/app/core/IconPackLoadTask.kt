package app.core

import android.content.Context
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** Icon of a Material option: the base icon with that shade (kind 1) or thickness (kind 2). */
class IconPackLoadCoroutine(
    private val preferences: AnyconsPreferences,
    private val factory: IconPackFactory,
    private val option: Any,
    private val selection: IconSelection,
    completion: Any?,
    private val kind: Int,
) : suspend (Context) -> Any? {
    override suspend fun invoke(context: Context): Any? = when (kind) {
        1 -> loadIconCase1(context, preferences.repository, factory, option as AnyconsConfig.Material.Shade, selection)
        else -> loadIconCase2(context, preferences.repository, factory, option as AnyconsConfig.Material.Thickness, selection)
    }
}
