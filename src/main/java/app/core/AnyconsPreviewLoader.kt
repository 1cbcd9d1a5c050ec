package app.core

import android.graphics.drawable.Drawable

/** The carousel's previews: the items' icons (drawables as they are, packages by their app icon). */
class AnyconsPreviewLoader(
    private val state: IconPickerState,
    private val items: Collection<*>,
    private val source: IconPackSource,
    completion: Any?,
    private val kind: Int,
) : IconListLoader {
    override suspend fun loadIcons(contextProvider: AppContextProvider): List<DrawableItem> = items.map { item ->
        DrawableItem(
            when (item) {
                is Drawable -> item
                is String -> runCatching { contextProvider.packageManager.getApplicationIcon(item) }.getOrNull()
                else -> null
            }
        )
    }
}
