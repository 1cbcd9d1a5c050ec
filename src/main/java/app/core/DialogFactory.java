package app.core;

/** Unboxed enum values: 0 is null, n is the constant with ordinal n - 1. */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
