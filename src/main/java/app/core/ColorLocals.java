/*
 * Holds the shared colors theme local with its default ThemeColors pair.
 */
package app.core;

public final class ColorLocals {
    public static final ThemeLocal COLORS = new ThemeLocal("colors", new ThemeColors(ColorInterpolator.fromArgb(0x66FFFFFFL), ColorInterpolator.fromArgb(0xFFFFFFFFL)));
}
