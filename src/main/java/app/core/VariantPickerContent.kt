/*
 * When invoked with an option sheet, it adds one item per variant to the variant group. On
 * confirm, it copies the state's selection out through the Ref holders.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlin.jvm.internal.Ref

/** Fills the style picker of a lemur (kind 1) or jellyfish (kind 0) source. */
class VariantPickerContent(
    private val loader: IconLoader,
    private val packs: List<AnyconsConfig.AnyconsVariant>,
    private val selected: Ref.ObjectRef<IconSource>,
    private val source: IconSource,
    private val variantGroup: OptionGroup,
    private val otherGroup: OptionGroup,
    private val confirmed: Ref.BooleanRef,
    private val kind: Int,
) : (OptionSheet) -> Unit {
    override fun invoke(sheet: OptionSheet) {
        val state = ItemState(source, null)
        val scope = SourcePickerScope(sheet, state)
        // Kind 1 uses loader action 7; any other kind uses 6.
        val action = LoaderActions(loader, if (kind == 1) 7 else 6)
        for (variant in packs) loader.addVariantItem(scope, variant, variantGroup, action)
        // The refs are written only when the sheet confirms; until then, selected and confirmed
        // keep their earlier values.
        sheet.onConfirm = {
            selected.element = state.selected
            confirmed.element = true
        }
    }
}
