package app.core

/** The icons an icon source provides. */
fun interface IconSet {
    suspend fun loadIcons(): List<ExportIcon>
}
