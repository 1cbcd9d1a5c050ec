package app.core

/** Source of an icon preview list. */
fun interface IconListLoader {
    suspend fun loadIcons(contextProvider: AppContextProvider): List<DrawableItem>
}
