package app.core;

/** A scrollable host, converting dp to its pixels. */
public final class UnsupportedTarget {
    public final float density;

    public UnsupportedTarget(float density) {
        this.density = density;
    }

    public final int toPixels(float dp) {
        return Math.round(dp * this.density);
    }

    public static void smoothScrollTo(UnsupportedTarget host, ScrollTarget target, int start, int end) {
        target.scroll(start, end, true);
    }

    public static void scrollTo(UnsupportedTarget host, ScrollTarget target, int start, int end) {
        target.scroll(start, end, false);
    }
}
