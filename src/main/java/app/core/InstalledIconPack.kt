package app.core

/** An installed third-party icon pack; one entry per package. */
data class InstalledIconPack(override val packageName: String, override val label: String) : IconPackInfo
