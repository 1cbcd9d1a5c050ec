/*
 * Declares other type names for the nested AnyconsConfig types; each alias is the same type, not a
 * wrapper.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

// Other names the code gives the Anycons configs.
typealias MaterialConfig = AnyconsConfig.Material
typealias StickerConfig = AnyconsConfig.Sticker
typealias DotsConfig = AnyconsConfig.Dots
typealias AnyconsIcon = AnyconsConfig.Outline
typealias WatercolorPaletteConfig = AnyconsConfig.Watercolor
/**
 * WatercolorConfig names the Marble type, while the Watercolor type itself goes by
 * WatercolorPaletteConfig.
 */
typealias WatercolorConfig = AnyconsConfig.Marble
typealias BrightConfig = AnyconsConfig.Bright
typealias ShadowConfig = AnyconsConfig.Shadow
/**
 * JellyfishIcon names OutlineChroma, not Outline.
 */
typealias JellyfishIcon = AnyconsConfig.OutlineChroma
typealias DoodleConfig = AnyconsConfig.Doodle
typealias ClicksConfig = AnyconsConfig.Clicks
