package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** Picking a Material shade (kind 2) or thickness (kind 3): updates the pack's config and reloads the previews. */
class OptionSelectHandler(
    private val option: Any,
    private val factory: IconPackFactory,
    private val dialog: OptionsDialog,
    private val adapter: IconAdapter,
    private val kind: Int,
) : suspend (AppContextProvider) -> Unit {
    override suspend fun invoke(contextProvider: AppContextProvider) {
        val config = factory.scope as AnyconsConfig.Material
        factory.scope = if (kind == 2) {
            config.copy(shade = option as AnyconsConfig.Material.Shade)
        } else {
            config.copy(thickness = option as AnyconsConfig.Material.Thickness)
        }
        adapter.loadItems(contextProvider)
    }
}
