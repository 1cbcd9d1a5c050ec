/*
 * Tints a mutated drawable, so drawables that share its state keep their look.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableTinting {
    private DrawableTinting() {
    }

    public static void applyTint(int color, Drawable drawable) {
        drawable.mutate().setTint(color);
    }
}
