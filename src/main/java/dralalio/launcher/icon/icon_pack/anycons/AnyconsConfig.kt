/*
 * Models each Anycons icon style as a sealed subtype that carries a fixed style id and its chosen
 * options. Each subtype exposes its option values as options, a list of enum constants in a fixed
 * order, so code that stores or restores a config can work from the id and that list. Styles with
 * options are data classes and compare by their fields, while Shadow has none and compares by
 * type.
 */
package dralalio.launcher.icon.icon_pack.anycons

import app.core.IconPackConfig
import dralalio.launcher.R

/** The built-in Anycons icon styles, each with its options. [options] is the stored form. */
sealed class AnyconsConfig(val id: String) : IconPackConfig() {
    /**
     * Each subtype with options builds a new list on every read, in the same order as its
     * constructor parameters.
     */
    abstract val options: List<Enum<*>>

    /** The Anycons artwork styles offered by the icon source pickers. */
    enum class AnyconsVariant(val serialized: String, val nameRes: Int) {
        // serialized holds the lowercase form of the constant name, and nameRes holds the string
        // resource shown for it.
        CHAMELEON("chameleon", R.string.anycons_variant_chameleon),
        AXOLOTL("axolotl", R.string.anycons_variant_axolotl),
        KOI("koi", R.string.anycons_variant_koi),
        GARGOYLE("gargoyle", R.string.anycons_variant_gargoyle),
        LEMUR("lemur", R.string.anycons_variant_lemur),
        BUTTERFLY("butterfly", R.string.anycons_variant_butterfly),
        JELLYFISH("jellyfish", R.string.anycons_variant_jellyfish),
        OWL("owl", R.string.anycons_variant_owl),
    }

    /**
     * The id passed to the base is fixed per subtype and is not a constructor property of the data
     * class, so it takes no part in the generated equals, hashCode or copy.
     */
    data class Material(val shade: Shade, val thickness: Thickness) : AnyconsConfig("material") {
        enum class Shade(val nameRes: Int) {
            VIVID(R.string.anycons_shade_vivid),
            PASTEL(R.string.anycons_shade_pastel),
            DARK(R.string.anycons_shade_dark),
        }

        /**
         * Enums are declared per style, so Material.Thickness and Outline.Thickness are distinct
         * types even though their constants share string resources.
         */
        enum class Thickness(val nameRes: Int) {
            THIN(R.string.anycons_thickness_thin),
            REGULAR(R.string.anycons_thickness_regular),
            BOLD(R.string.anycons_thickness_bold),
        }

        override val options get() = listOf(shade, thickness)
    }

    data class Sticker(val palette: ColorPalette) : AnyconsConfig("sticker") {
        /**
         * Sticker.ColorPalette and Dots.ColorPalette have the same constants but are separate
         * enums, so a WHITE from one never equals a WHITE from the other.
         */
        enum class ColorPalette { APP_COLORS, WHITE, BLACK }

        override val options get() = listOf(palette)
    }

    data class Dots(val shape: Shape, val palette: ColorPalette) : AnyconsConfig("dots") {
        enum class Shape { DOT, SQUARE }
        enum class ColorPalette { APP_COLORS, WHITE, BLACK }

        override val options get() = listOf(shape, palette)
    }

    data class Outline(val fillType: FillType, val thickness: Thickness) : AnyconsConfig("outline") {
        enum class FillType(val nameRes: Int) { NO_FILL(R.string.anycons_fill_none), FILL(R.string.anycons_fill) }
        enum class Thickness(val nameRes: Int) { THIN(R.string.anycons_thickness_thin), REGULAR(R.string.anycons_thickness_regular), BOLD(R.string.anycons_thickness_bold) }

        override val options get() = listOf(fillType, thickness)
    }

    data class Watercolor(val palette: ColorPalette) : AnyconsConfig("watercolor") {
        enum class ColorPalette { APP_COLORS, PASTEL }

        override val options get() = listOf(palette)
    }

    data class Marble(val palette: ColorPalette) : AnyconsConfig("marble") {
        enum class ColorPalette { WHITE, BLACK }

        override val options get() = listOf(palette)
    }

    data class Bright(val palette: ColorPalette) : AnyconsConfig("bright") {
        enum class ColorPalette { APP_COLORS, MONOCHROME }

        override val options get() = listOf(palette)
    }

    class Shadow : AnyconsConfig("shadow") {
        /**
         * Shadow is a plain class with no options, so the empty list stands for its whole
         * configuration.
         */
        override val options get() = emptyList<Enum<*>>()

        /**
         * Any two Shadow instances are equal, and hashCode uses the fixed id so that it stays
         * consistent with this.
         */
        override fun equals(other: Any?) = other is Shadow

        override fun hashCode() = id.hashCode()
    }

    data class OutlineChroma(val thickness: Thickness, val palette: ColorPalette) : AnyconsConfig("outline_chroma") {
        enum class Thickness(val nameRes: Int) { THIN(R.string.anycons_thickness_thin), REGULAR(R.string.anycons_thickness_regular), BOLD(R.string.anycons_thickness_bold) }
        enum class ColorPalette(val nameRes: Int) { APP_COLORS(R.string.anycons_palette_app_colors), RAINBOW(R.string.anycons_palette_rainbow) }

        override val options get() = listOf(thickness, palette)
    }

    data class Doodle(val look: Look) : AnyconsConfig("doodle") {
        enum class Look { APP_COLORS, PENCIL }

        override val options get() = listOf(look)
    }

    data class Clicks(val colorway: Colorway, val shape: Shape) : AnyconsConfig("clicks") {
        enum class Colorway { BACKLIT, RETRO, DARK }
        enum class Shape { KEY, ROUND }

        override val options get() = listOf(colorway, shape)
    }
}
