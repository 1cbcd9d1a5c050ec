/*
 * An immutable snapshot of a theme under edit. Changing any part means building a new instance,
 * and copy$default does this by mixing the passed arguments with the old state's fields.
 */
package app.core;

/** The parts of a theme being edited; copies replace single parts. */
public final class ThemeState {
    public final String name;
    public final Object wallpaper;
    public final Object iconPack;
    public final ThemeColor color;
    public final Object font;
    public final AtAGlanceConfig atAGlance;
    public final float iconScale;

    /**
     * Stores every argument as given, with no checks, so any object field may be null.
     */
    public ThemeState(String name, Object wallpaper, Object iconPack, ThemeColor color, Object font, AtAGlanceConfig atAGlance, float iconScale) {
        this.name = name;
        this.wallpaper = wallpaper;
        this.iconPack = iconPack;
        this.color = color;
        this.font = font;
        this.atAGlance = atAGlance;
        this.iconScale = iconScale;
    }

    // Each set bit of mask keeps the state's own value for that argument.
    public static ThemeState copy$default(ThemeState state, String name, Object wallpaper, Object iconPack, ThemeColor color, Object font, AtAGlanceConfig atAGlance, float iconScale, int mask) {
        // Bits follow argument order, from 1 for name up to 64 for iconScale. For example, mask
        // 119 sets every bit but 8, so the result keeps all old parts except color, which takes
        // the passed value.
        return new ThemeState((mask & 1) != 0 ? state.name : name, (mask & 2) != 0 ? state.wallpaper : wallpaper,
                (mask & 4) != 0 ? state.iconPack : iconPack, (mask & 8) != 0 ? state.color : color,
                (mask & 16) != 0 ? state.font : font, (mask & 32) != 0 ? state.atAGlance : atAGlance,
                (mask & 64) != 0 ? state.iconScale : iconScale);
    }
}
