package app.core;

import android.graphics.drawable.Drawable;

/** A drawable the style system may tint or reshape. */
public final class WrappedDrawable {
    public final Drawable drawable;

    public WrappedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
