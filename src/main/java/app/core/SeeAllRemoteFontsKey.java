package app.core;

/** Key of a font chooser row. */
public final class SeeAllRemoteFontsKey {
    public static final SeeAllRemoteFontsKey INSTANCE = new SeeAllRemoteFontsKey();

    private SeeAllRemoteFontsKey() {
    }
}
