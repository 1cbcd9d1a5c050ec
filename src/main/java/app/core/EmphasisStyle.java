package app.core;

/** Bold emphasis of a format argument. */
public final class EmphasisStyle {
    public static final EmphasisStyle INSTANCE = new EmphasisStyle();

    private EmphasisStyle() {
    }
}
