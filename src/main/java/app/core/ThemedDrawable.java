package app.core;

import android.graphics.drawable.Drawable;

/** A decoded image ready to draw. */
public final class ThemedDrawable {
    public final Drawable drawable;

    public ThemedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
