package app.core;

/** A sheet row's icon: a drawable resource. */
public final class IconSpec {
    public final int resId;

    public IconSpec(int resId) {
        this.resId = resId;
    }
}
