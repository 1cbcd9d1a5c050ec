package app.core

import android.content.Context

/** Icon of a shape option: the preview of the current source in that shape. */
class ShapePreviewIcon(
    private val loader: IconLoader,
    private val previewSource: ValueSupplier,
    private val shape: IconShape,
    completion: Any?,
    private val kind: Int,
) : suspend (Context) -> Any? {
    override suspend fun invoke(context: Context): Any? =
        loader.previewFor(context, previewSource.invoke() as IconSource, shape)
}
