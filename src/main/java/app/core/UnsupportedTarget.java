package app.core;

/** A scrollable host, converting dp to its pixels; it keeps the target and range it was last scrolled to. */
public final class UnsupportedTarget {
    public final float density;
    public ScrollTarget target;
    public int start;
    public int end;
    public boolean smooth;

    public UnsupportedTarget(float density) {
        this.density = density;
    }

    public final int toPixels(float dp) {
        return Math.round(dp * this.density);
    }

    public static void smoothScrollTo(UnsupportedTarget host, ScrollTarget target, int start, int end) {
        host.scroll(target, start, end, true);
    }

    public static void scrollTo(UnsupportedTarget host, ScrollTarget target, int start, int end) {
        host.scroll(target, start, end, false);
    }

    private synchronized void scroll(ScrollTarget target, int start, int end, boolean smooth) {
        this.target = target;
        this.start = start;
        this.end = end;
        this.smooth = smooth;
    }
}
