package app.core;

/** A sheet row's icon: a drawable resource. */
public final class IconSpec {
    public final int resId;

    public IconSpec(int resId) {
        this.resId = resId;
    }

    /** Mask bit 2 drops the tint (the icon keeps the theme's colour). */
    public IconSpec(int resId, int mask, Object tint) {
        this(resId);
    }
}
