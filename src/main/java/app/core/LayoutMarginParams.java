/*
 * Margin-aware layout parameters that can be built from XML attributes, from a width and height,
 * or by copying another LayoutParams; each constructor only defers to the platform superclass.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class LayoutMarginParams extends ViewGroup.MarginLayoutParams {
    public LayoutMarginParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LayoutMarginParams(int width, int height) {
        super(width, height);
    }

    public LayoutMarginParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
