/*
 * Toggles one view between visible and gone; gone also frees the space it takes in layout, unlike
 * invisible.
 */
package app.core;

import android.view.View;

/** Shows or hides one view. */
public final class ViewVisibilityScope {
    public final View view;

    public ViewVisibilityScope(View view) {
        this.view = view;
    }

    public final void setVisible(boolean visible) {
        this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
