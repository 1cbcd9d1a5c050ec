package app.core

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.LruCache

/**
 * Renders a source's icon: the shape filled with the theme's icon colour, the artwork that
 * [render]'s action gives for the source on top. Renders are cached by the request's key.
 */
class IconRenderer(
    val source: IconSource,
    val iconTheme: Int,
    val iconColors: Int,
    val shape: IconShape,
    val flags: Int,
    val extra: Any?,
) {
    fun render(size: Int, action: Action, iconSizePx: Int, request: RenderRequest): Drawable {
        cache.get(request.key)?.let { return it }
        val background = ShapeDrawable(shape.outline())
        background.paint.color = iconColors
        val artwork = action.invoke(source) as Drawable?
        val layers = if (artwork != null) arrayOf(background, artwork) else arrayOf<Drawable>(background)
        val icon = LayerDrawable(layers)
        // The artwork keeps a margin of a sixth of the icon on each side.
        if (artwork != null) icon.setLayerInset(1, size / 6, size / 6, size / 6, size / 6)
        icon.setBounds(0, 0, size, size)
        cache.put(request.key, icon)
        return icon
    }

    companion object {
        private val cache = LruCache<IconCacheKey, Drawable>(64)
    }
}
