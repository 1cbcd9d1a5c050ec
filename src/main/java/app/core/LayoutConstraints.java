package app.core;

/** Constraints reduced to a maximum width; mask bit 2 set means no width limit. */
public final class LayoutConstraints {
    public static long create(int maxWidth, int minWidth, int mask) {
        return (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth;
    }
}
