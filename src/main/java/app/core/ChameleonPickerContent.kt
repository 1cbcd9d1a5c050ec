/*
 * Fills an option sheet with one item per Anycons variant, then adds the shape options. On
 * confirm, it copies the chosen source into the caller's ref and sets the confirmed flag. A single
 * ItemState is shared, so the shape options and the confirm step both read the current selection.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlin.jvm.internal.Ref

/** Fills the chameleon picker: its styles, then the shapes. */
class ChameleonPickerContent(
    private val loader: IconLoader,
    private val selection: IconSelection,
    private val packs: List<AnyconsConfig.AnyconsVariant>,
    private val selected: Ref.ObjectRef<IconSource>,
    private val source: IconSource,
    private val variantGroup: OptionGroup,
    private val otherGroup: OptionGroup,
    private val confirmed: Ref.BooleanRef,
) : (OptionSheet) -> Unit {
    override fun invoke(sheet: OptionSheet) {
        val state = ItemState(source, selection)
        val scope = SourcePickerScope(sheet, state)
        val action = LoaderActions(loader, 8)
        for (variant in packs) loader.addVariantItem(scope, variant, variantGroup, action)
        // The supplier reads state.selected each time it is called, so it sees the selection as it
        // is at that moment.
        loader.addShapeOptions(sheet, selection, ValueSupplier { state.selected }, action)
        // The refs are written only here, so closing the sheet without confirming leaves them
        // unchanged.
        sheet.onConfirm = {
            selected.element = state.selected
            confirmed.element = true
        }
    }
}
