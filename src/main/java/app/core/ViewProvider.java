/*
 * Declares lookups of view sources by value, children by index, and per-view left and right
 * offsets.
 */
package app.core;

import android.view.View;

public interface ViewProvider {
    ViewSource getView(long value);

    View getChildAt(int index);

    int getParentStart();

    int getLeftOffset(View view);

    int getRightOffset(View view);
}
