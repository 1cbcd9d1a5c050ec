package app.core

/** An installed third-party icon pack; one entry per package. */
data class InstalledIconPack(val packageName: String, val label: String)
