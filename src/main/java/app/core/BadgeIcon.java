package app.core;

import android.graphics.drawable.Drawable;

/** A brand icon drawn on a colored badge; colors holds the icon and badge colors. */
public final class BadgeIcon {
    public final Drawable drawable;
    public final Object colors;
    public final float iconScale;
    public final int padding;

    public BadgeIcon(Drawable drawable, Object colors, float iconScale, int padding) {
        this.drawable = drawable;
        this.colors = colors;
        this.iconScale = iconScale;
        this.padding = padding;
    }
}
