/*
 * Margin layout params with an extra untyped behavior field for the child view.
 */
package app.core;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
