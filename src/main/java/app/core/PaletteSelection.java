package app.core;

import dralalio.launcher.theming.color_palette.ColorPalette;

/** A picked colour with the palette and options it came from. */
public final class PaletteSelection {
    public final int color;
    public final ColorPalette palette;
    public final PaletteOptions options;

    public PaletteSelection(int color, ColorPalette palette, PaletteOptions options) {
        this.color = color;
        this.palette = palette;
        this.options = options;
    }
}
