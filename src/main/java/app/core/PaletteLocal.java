/*
 * Supplies the palette theme local.
 */
package app.core;

public final class PaletteLocal {
    /**
     * The default Palette is built from four fixed ARGB colours.
     */
    public static final ThemeLocal key = new ThemeLocal("palette", new Palette(ColorInterpolator.fromArgb(0xFF1B1B1FL), ColorInterpolator.fromArgb(0xFF77767AL), ColorInterpolator.fromArgb(0xFFFFFFFFL), ColorInterpolator.fromArgb(0xFF3F51F5L)));
}
