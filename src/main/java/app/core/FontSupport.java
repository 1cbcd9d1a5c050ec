package app.core;

public final class FontSupport {
    private FontSupport() {
    }

    /** The monospace font is a system font: nothing to load. */
    public static void ensureLoaded() {
    }
}
