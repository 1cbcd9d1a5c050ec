/*
 * Builds one request from the mapper, config and shape, then loads an icon for every item through
 * it, in the items' order.
 */
package app.core

import android.graphics.drawable.Drawable

suspend fun loadDrawables(
    mapper: IconMapper,
    config: IconPackConfig,
    coroutineContext: IconShape,
    items: Collection<IndexedItem>
): List<DrawableItem> {
    // The request is created once and shared by every item's load.
    val scope = mapper.createRequest(config, coroutineContext)
    return items.map { item ->
        DrawableItem(
            drawable = mapper.loadIcon<Drawable>(request = scope,
                index = item.index,
                loadFallback = { _ -> item.loadDrawable() })
        )
    }
}
