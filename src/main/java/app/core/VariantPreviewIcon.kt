package app.core

import android.content.Context
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** Icon of a variant option: the preview of the variant's source in the picked (or default) shape. */
class VariantPreviewIcon(
    private val loader: IconLoader,
    private val action: Action,
    private val variant: AnyconsConfig.AnyconsVariant,
    private val scope: SourcePickerScope,
    completion: Any?,
    private val kind: Int,
) : suspend (Context) -> Any? {
    override suspend fun invoke(context: Context): Any? {
        val shape = scope.state.selection?.value as IconShape? ?: IconShape.defaultShape()
        return loader.previewFor(context, action.invoke(variant) as IconSource, shape)
    }
}
