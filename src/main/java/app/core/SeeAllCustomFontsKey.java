package app.core;

/** Key of a font chooser row. */
public final class SeeAllCustomFontsKey {
    public static final SeeAllCustomFontsKey INSTANCE = new SeeAllCustomFontsKey();

    private SeeAllCustomFontsKey() {
    }
}
