package app.core;

/** Key of a font chooser row. */
public final class AddFontKey {
    public static final AddFontKey INSTANCE = new AddFontKey();

    private AddFontKey() {
    }
}
