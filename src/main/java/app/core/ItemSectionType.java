package app.core;

public final class ItemSectionType {
    /** Ordinal of a section type stored as ordinal + 1. */
    public static int ordinal(int variant) {
        return DialogFactory.ordinal(variant);
    }
}
