package app.core

import kotlinx.coroutines.CoroutineScope

/** Block that loads the drawables of [items] through [repository] (see loadDrawables). */
class DrawableListMapper(
    private val repository: IconRepository,
    private val config: IconPackConfig,
    private val shape: IconShape,
    private val items: Collection<*>,
) : suspend (CoroutineScope) -> List<DrawableItem> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<DrawableItem> =
        loadDrawables(repository, config, shape, items as Collection<IndexedItem>)
}
