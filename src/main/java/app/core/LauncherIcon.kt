package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** An icon pack entry of the picker: a built-in pack with its config (shade and thickness for Material). */
data class LauncherIcon(val config: IconPackConfig) {
    @JvmField
    val shade: AnyconsConfig.Material.Shade? = (config as? AnyconsConfig.Material)?.shade

    @JvmField
    val thickness: AnyconsConfig.Material.Thickness? = (config as? AnyconsConfig.Material)?.thickness

    /** The same Material pack with the given shade and thickness. */
    fun copy(shade: AnyconsConfig.Material.Shade = this.shade!!, thickness: AnyconsConfig.Material.Thickness = this.thickness!!) =
        LauncherIcon((config as AnyconsConfig.Material).copy(shade = shade, thickness = thickness))
}
