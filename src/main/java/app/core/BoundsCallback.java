/*
 * Queries for child views, the parent's top, the scroll range and per-view offsets.
 */
package app.core;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentTop();

    int getScrollRange();

    int getTopOffset(View view);

    int getBottomOffset(View view);
}
