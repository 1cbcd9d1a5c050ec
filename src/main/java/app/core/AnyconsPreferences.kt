package app.core

import dralalio.launcher.R

/** What the Anycons customisation pages share: theme, setup state, icon slots, icons, and the shape options. */
class AnyconsPreferences(
    @JvmField val themeProvider: ThemeProvider,
    @JvmField val previewFactory: SetupStateHolder,
    @JvmField val iconSlots: IconSlots,
    @JvmField val repository: IconRepository,
) {
    /** Adds the icon shape options; picking one stores it in [selection] and reloads the previews. */
    fun addOptions(dialog: OptionsDialog, selection: IconSelection, currentConfig: FactoryCallback, previews: AdapterCallback) {
        val group = object : OptionHandler {}
        OptionsDialog.addHeader(dialog, dialog.context.getText(R.string.icon_shape))
        for (shape in IconShape.entries) {
            OptionsDialog.addOption(
                dialog, shape, dialog.context.getText(shape.nameRes), null,
                ShapeOptionIcon(repository, currentConfig, shape),
                ShapeSelectAction(selection, shape, previews),
                null, shape == selection.shape, false, group, null, 0,
            )
        }
    }
}
