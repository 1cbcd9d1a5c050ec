package core;

import android.graphics.drawable.Drawable;

public final class DrawableTint {
    /** A tinted copy of the drawable (mutated, so other users of the resource keep their colour). */
    public static Drawable tint(int color, Drawable drawable) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
