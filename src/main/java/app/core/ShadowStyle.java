package app.core;

/** A stroke: its width, miter, cap and join (mask bits put the defaults). */
public final class ShadowStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public ShadowStyle(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0f : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }
}
