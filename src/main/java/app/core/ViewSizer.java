/*
 * Sets a view's layout height; a view without layout params gets new ones that fill the parent's
 * width, and setLayoutParams then asks for a new layout.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class ViewSizer {
    private ViewSizer() {}

    public static void applyHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
