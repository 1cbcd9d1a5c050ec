/*
 * Holds one drawable icon as an immutable field.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class IconHolder {
    public final Drawable icon;

    public IconHolder(Drawable icon) {
        this.icon = icon;
    }
}
