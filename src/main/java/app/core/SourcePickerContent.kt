/*
 * Fills an OptionSheet with style and shape options. It creates one scope and one OptionGroup per
 * call, then adds an item for each pack variant that the action maps to a non-null value. When a
 * selection exists, it adds shape options after the variants. Confirming the sheet records the
 * result in the shared confirmed flag.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlin.jvm.internal.Ref

/** Fills the generic source picker: the styles the action turns into sources, then the shapes. */
class SourcePickerContent(
    private val loader: IconLoader,
    private val state: ItemState,
    private val action: Action,
    private val selection: IconSelection?,
    private val packs: List<AnyconsConfig.AnyconsVariant>,
    private val confirmed: Ref.BooleanRef,
    private val kind: Int,
) : (OptionSheet) -> Unit {
    override fun invoke(sheet: OptionSheet) {
        val scope = SourcePickerScope(sheet, state)
        val group = OptionGroup(true, 1)
        // Packs are visited in list order, and a variant that the action maps to null is skipped
        // without any item.
        for (variant in packs) {
            if (action.invoke(variant) != null) loader.addVariantItem(scope, variant, group, action)
        }
        if (selection != null) {
            // The supplier reads state.selected each time it is called, so shape options follow
            // later changes to the selection.
            loader.addShapeOptions(sheet, selection, ValueSupplier { state.selected }, action)
        }
        // The flag is a shared Ref, so whoever created this object sees the confirmation once the
        // sheet finishes.
        sheet.onConfirm = { confirmed.element = true }
    }
}
