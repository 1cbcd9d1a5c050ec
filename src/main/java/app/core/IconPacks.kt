package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The Anycons styles available to the icon source pickers. */
fun interface IconPacks {
    suspend fun variants(): List<AnyconsConfig.AnyconsVariant>
}
