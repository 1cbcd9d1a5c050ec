/*
 * Small theme helpers that wrap a drawable, read a colour attribute from the context's theme and
 * check night mode.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

public final class ThemeUtils {
    public static ThemedDrawable wrap(android.graphics.drawable.Drawable drawable) {
        return new ThemedDrawable(drawable);
    }

    /** The colour that the theme gives attr; a null typedValue takes a new one. */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int mask) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        // With resolveRefs true, attribute references are followed to the final value before its
        // data is read as the colour.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }
    public static boolean isNightMode(Context context) {
        // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_UNDEFINED counts as not
        // night.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
