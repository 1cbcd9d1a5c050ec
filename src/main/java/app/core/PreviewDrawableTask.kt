/*
 * Builds a source's preview as a two-layer drawable: the icon shape filled with a colour resource,
 * with the artwork inset on top. Without artwork it returns the filled shape alone.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import kotlinx.coroutines.CoroutineScope

/** Builds a source's preview: the shape in the preview colour with the source's artwork on top. */
class PreviewDrawableTask(
    private val loader: IconLoader,
    private val source: IconSource,
    private val shape: IconShape,
    private val context: Context,
    private val iconRes: Int,
    private val colorRes: Int,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val background = ShapeDrawable(shape.outline())
        background.paint.color = context.getColor(colorRes)
        val artwork = context.getDrawable(iconRes)?.mutate() ?: return background
        val preview = LayerDrawable(arrayOf<Drawable>(background, artwork))
        val size = (loader.iconSizes as IconSizesImpl).iconSizePx()
        // The artwork sits one sixth of the size in from each edge, e.g. 96 px gives a 16 px inset
        // and a 64 px artwork.
        preview.setLayerInset(1, size / 6, size / 6, size / 6, size / 6)
        preview.setBounds(0, 0, size, size)
        return preview
    }
}
