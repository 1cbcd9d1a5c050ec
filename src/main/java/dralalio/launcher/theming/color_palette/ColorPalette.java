package dralalio.launcher.theming.color_palette;

/** A colour palette; DefaultProvider reads its Companion. */
public final class ColorPalette {
    public static final Companion Companion = new Companion();
    public int color;

    public static final class Companion {
    }
}
