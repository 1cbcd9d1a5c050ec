package app.core;

/** Key of a font chooser row. */
public final class FontScaleKey {
    public static final FontScaleKey INSTANCE = new FontScaleKey();

    private FontScaleKey() {
    }
}
