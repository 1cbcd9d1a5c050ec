/*
 * Static entry points: wrap puts a drawable in a new WrappedDrawable, and resolveColor passes its
 * arguments unchanged to ThemeUtils.resolveColor.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static WrappedDrawable wrap(Drawable drawable) {
        return new WrappedDrawable(drawable);
    }

    public static int resolveColor(Context context, int attr, TypedValue value, int mask) {
        return ThemeUtils.resolveColor(context, attr, value, mask);
    }
}
