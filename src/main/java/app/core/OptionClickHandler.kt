package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** Click on a sheet option: a shape option stores the shape, a variant option selects its source. */
class OptionClickHandler private constructor(
    private val shape: IconShape?,
    private val selection: IconSelection?,
    private val scope: SourcePickerScope?,
    private val action: Action,
    private val variant: AnyconsConfig.AnyconsVariant?,
) {
    constructor(shape: IconShape, selection: IconSelection, action: Action) : this(shape, selection, null, action, null)

    constructor(scope: SourcePickerScope, action: Action, variant: AnyconsConfig.AnyconsVariant, kind: Int) : this(null, null, scope, action, variant)

    fun invoke() {
        if (selection != null) {
            selection.value = shape
        } else {
            scope!!.state.selected = action.invoke(variant) as IconSource?
        }
    }
}
