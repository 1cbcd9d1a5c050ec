package app.core

/** The icons of a style or pack (an AnyconsVariant, an InstalledIconPack...). */
fun interface ExternalIcons {
    fun iconsFor(variant: Any?): IconSet
}
