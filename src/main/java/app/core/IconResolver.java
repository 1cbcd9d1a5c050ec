/*
 * Turns a drawable resource id into a Drawable through the stored context, styled by that
 * context's theme.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconResolver {
    public final Context context;

    public IconResolver(Context context) {
        this.context = context;
    }

    public Drawable resolve(int iconRes) {
        return this.context.getDrawable(iconRes);
    }
}
