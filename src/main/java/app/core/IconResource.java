package app.core;

/** A drawable resource shown as an icon (the theme colour grid marks the selected colour with it). */
public final class IconResource {
    public final int resId;

    public IconResource(int resId) {
        this.resId = resId;
    }
}
