package app.core

import android.content.Context

/** Icon of a shape option: the customised pack's icon in that shape. */
class ShapeOptionIcon(
    private val repository: IconRepository,
    private val currentConfig: FactoryCallback,
    private val shape: IconShape,
) : suspend (Context) -> Any? {
    override suspend fun invoke(context: Context): Any = repository.pickIconDrawable(context, currentConfig(), shape)
}
