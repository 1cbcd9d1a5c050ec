/*
 * Turns a view's on-screen position and size into a Rect, e.g. a 100×50 view at (20, 40) gives
 * (20, 40, 120, 90).
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public final class ViewBounds {
    /** The view's bounds in screen coordinates. */
    public static Rect screenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
