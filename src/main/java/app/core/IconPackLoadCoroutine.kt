/*
 * Four suspend helpers build or show icon previews. The first three get an icon pack config,
 * either from a variant through iconPackProvider or from the factory's LauncherIcon base with a
 * new shade or thickness. They pass it with a shape to repository.pickIconDrawable and return its
 * result. The last shows the dialog's prepared params before asking the loader to load the
 * descriptor's variant.
 */
package app.core

import android.content.Context
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.AnyconsVariant
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Shade
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness

suspend fun loadIconCase0(context: Context, repository: IconRepository, iconPackProvider: Action, variant: AnyconsVariant, settings: IconSettings): Any {
    val config = iconPackProvider.invoke(variant) as IconPackConfig
    // Falls back to the default shape when no selection is stored
    val selection = settings.holder.selection as IconSelection?
    val shape = if (selection != null) selection.shape else IconShape.defaultShape()
    return repository.pickIconDrawable(context, config, shape)
}

suspend fun loadIconCase1(context: Context, repository: IconRepository, iconPackProvider: IconPackFactory, shade: Shade, settings: IconSelection): Any {
    // Throws ClassCastException if baseIcon is not a LauncherIcon; the config takes the given
    // shade in place of the base icon's.
    val config = (iconPackProvider.baseIcon as LauncherIcon).copy(shade = shade)
    return repository.pickIconDrawable(context, config, settings.shape)
}

suspend fun loadIconCase2(context: Context, repository: IconRepository, iconPackProvider: IconPackFactory, thickness: Thickness, settings: IconSelection): Any {
    val config = (iconPackProvider.baseIcon as LauncherIcon).copy(thickness = thickness)
    return repository.pickIconDrawable(context, config, settings.shape)
}

suspend fun loadIconCase3(dialog: IconDialog, loader: IconPreviewLoader, descriptor: IconPackDescriptor, variant: String, provider: IconProvider) {
    (dialog.params as PreparedDialog).show()
    loader.load(descriptor, variant, provider)
}
