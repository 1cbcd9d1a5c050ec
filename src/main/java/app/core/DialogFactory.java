package app.core;

public final class DialogFactory {
    /** Ordinal of an enum value stored as ordinal + 1 (0 stands for null). */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
