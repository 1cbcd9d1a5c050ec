/*
 * Reads a dimension resource and converts it to whole pixels for the display's density.
 */
package app.core;

import android.content.Context;

public final class Dimensions {
    private Dimensions() {
    }

    public static int getPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
