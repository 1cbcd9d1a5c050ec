package app.core;

/** Chart style ints 1 (light) and 2 (dark) as enum ordinals. */
public final class ChartVariants {
    public static int ordinalOf(int style) {
        return style - 1;
    }
}
