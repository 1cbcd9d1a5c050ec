/*
 * Holds four theme colours as longs. PaletteLocal builds its default with
 * ColorInterpolator.fromArgb.
 */
package app.core;

/** Theme colours, packed colour longs. */
public final class Palette {
    public final long primaryColor;
    public final long secondaryColor;
    public final long backgroundColor;
    public final long accentColor;

    public Palette(long primaryColor, long secondaryColor, long backgroundColor, long accentColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
    }
}
