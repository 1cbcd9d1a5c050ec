/*
 * Wraps a ViewGroup with list counts that callers set directly, while child lookup goes to the
 * ViewGroup itself.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/** Layout state of a list: its item count, header rows and columns. */
public final class LayoutHelper {
    public final ViewGroup view;
    public int itemCount;
    public int headerCount;
    public int columnCount;

    public LayoutHelper(ViewGroup view) {
        this.view = view;
    }

    public int getHeaderCount() {
        return this.headerCount;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public View getChildAt(int index) {
        return this.view.getChildAt(index);
    }

    /**
     * Uses the view's own left and right bounds, with no inset added.
     */
    public static int getDecoratedLeft(View view) {
        return view.getLeft();
    }

    public static int getDecoratedRight(View view) {
        return view.getRight();
    }
}
