package app.core

import android.graphics.drawable.Drawable

/**
 * The carousel's previews: the items (drawables as they are, packages by their app icon) in the
 * style with the options chosen so far, loaded through [IconShapeLoader].
 */
class AnyconsPreviewLoader(
    private val state: IconPickerState,
    private val items: Collection<*>,
    private val source: IconPackSource,
    completion: Any?,
    private val kind: Int,
) : IconListLoader {
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadIcons(contextProvider: AppContextProvider): List<DrawableItem> {
        val indexed = items.mapIndexed { position, item ->
            object : IndexedItem {
                override val index = position

                override suspend fun loadDrawable(): Drawable? = when (item) {
                    is Drawable -> item
                    is String -> runCatching { contextProvider.packageManager.getApplicationIcon(item) }.getOrNull()
                    else -> null
                }
            }
        }
        val loader = IconShapeLoader(IconRepositoryImpl(contextProvider), indexed, IconPackFactory(source.config()), kind)
        return loader.invoke(contextProvider) as List<DrawableItem>
    }
}
