package app.core

import kotlin.jvm.internal.Ref

/** Confirmation sheet of a single-icon source: it has nothing to pick, confirming keeps it. */
class SingleIconPickerContent(
    private val loader: IconLoader,
    private val selected: Ref.ObjectRef<IconSource>,
    private val source: IconSource,
    private val confirmed: Ref.BooleanRef,
    private val kind: Int,
) : (OptionSheet) -> Unit {
    override fun invoke(sheet: OptionSheet) {
        sheet.onConfirm = {
            selected.element = source
            confirmed.element = true
        }
    }
}
