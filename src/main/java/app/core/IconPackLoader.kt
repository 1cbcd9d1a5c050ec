/*
 * Builds the list of icon packs the launcher offers. Built-in style configs come first, each
 * wrapped as a LauncherIcon and possibly swapped for a config decoded from packName. Installed
 * packs follow, found through activity queries, resolved by the pack resolver and sorted by label.
 */
package app.core

import android.content.Intent
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.serialization.SerializationException

internal suspend fun loadIconPacks(
    packName: String?,
    appContext: AppContext,
): List<Any> {
    // A null, invalid or undecodable packName gives a null loadedConfig, so every built-in pack
    // keeps its default; only SerializationException is caught, other load failures propagate.
    val loadedConfig = packName
        ?.takeIf { SerializedConfig.isValid(it) }
        ?.let {
            try {
                IconPackConfig.load(it)
            } catch (e: SerializationException) {
                null
            }
        }


    val iconPacks = arrayOf(
        MaterialConfig(
            AnyconsConfig.Material.Shade.VIVID,
            AnyconsConfig.Material.Thickness.BOLD,
        ),
        StickerConfig(
            AnyconsConfig.Sticker.ColorPalette.APP_COLORS
        ),
        DotsConfig(
            AnyconsConfig.Dots.Shape.DOT,
            AnyconsConfig.Dots.ColorPalette.APP_COLORS,
        ),
        AnyconsIcon(
            AnyconsConfig.Outline.FillType.NO_FILL,
            AnyconsConfig.Outline.Thickness.THIN,
        ),
        WatercolorPaletteConfig(
            AnyconsConfig.Watercolor.ColorPalette.APP_COLORS
        ),
        WatercolorConfig(
            AnyconsConfig.Marble.ColorPalette.WHITE
        ),
        BrightConfig(
            AnyconsConfig.Bright.ColorPalette.APP_COLORS
        ),
        ShadowConfig(),
        JellyfishIcon(
            AnyconsConfig.OutlineChroma.Thickness.BOLD,
            AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS,
        ),
        DoodleConfig(
            AnyconsConfig.Doodle.Look.APP_COLORS
        ),
        ClicksConfig(
            AnyconsConfig.Clicks.Colorway.BACKLIT,
            AnyconsConfig.Clicks.Shape.KEY,
        ),
    ).filter {
        // A default is dropped if either flag is set; if every default is dropped, only installed
        // packs are returned.
        !it.configValidated &&
            !it.configSaved
    }.map { pack ->
        // A loaded config replaces the default config of the same type.
        if (loadedConfig != null &&
            loadedConfig::class == pack::class
        ) {
            // The match needs the exact same runtime class, so a loaded config of a subclass does
            // not replace its parent's default.
            LauncherIcon(loadedConfig)
        } else {
            LauncherIcon(pack)
        }
    }.toMutableList()

    // A set keeps a package reached through several intent actions once, as far as the resolved
    // pack's equality allows.
    val systemApps = mutableSetOf<InstalledIconPack>()

    // Each action name in the icon_pack_launchers array becomes an Intent, and matches from all
    // actions are merged before resolving; packages the resolver maps to null are skipped.
    appContext.context.resources
        .getStringArray(R.array.icon_pack_launchers)
        .toList()
        .flatMap { intentName ->
            appContext.packageManager.queryIntentActivitiesCompat(
                Intent(intentName),
                4,
            )
        }
        .forEach { info ->
            appContext.packResolver.resolve(
                info.activityInfo.packageName
            )?.let { pack ->
                systemApps += pack
            }
        }

    // sortedWith is stable, so packs with equal labels keep the set's iteration order.
    return iconPacks + systemApps.sortedWith(compareBy { it.label })
}
