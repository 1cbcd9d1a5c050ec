package app.core

/** Loads the carousel previews: the chosen items in the customised pack and the picked shape (kind 3). */
class PreviewLoadCoroutine(
    private val preferences: AnyconsPreferences,
    private val choices: Collection<*>,
    private val factory: IconPackFactory,
    private val selection: IconSelection,
    completion: Any?,
    private val kind: Int,
) : IconListLoader {
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadIcons(contextProvider: AppContextProvider): List<DrawableItem> =
        loadDrawables(preferences.repository, factory.scope, selection.shape, choices as Collection<IndexedItem>)
}
