/*
 * Margin layout parameters built from a width and a height only.
 */
package app.core;

import android.view.ViewGroup;

public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
