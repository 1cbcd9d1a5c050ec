/*
 * Sizes itself to its padding plus the first child widget and centers that widget; any further
 * widgets affect neither measurement nor constraints here.
 */
package app.core;

import android.view.View;

public final class PreviewLayout extends LayoutBase {

    // Modes: MeasureSpec.EXACTLY, Integer.MIN_VALUE is at-most, 0 is unspecified
    @Override
    public final void onMeasure(int widthSpecMode, int widthSpecSize, int heightSpecMode, int heightSpecSize) {
        boolean hasWidgets = false;
        // Worked example: padding 8 and 8 plus a 100-wide first widget gives 116; with minWidth 50
        // the desired width stays 116.
        int contentWidth = this.paddingStart + this.paddingEnd;
        int contentHeight = this.paddingTop + this.paddingBottom;
        if (this.widgetCount > 0) {
            contentWidth += this.widgets[0].getWidth();
            contentHeight += this.widgets[0].getHeight();
        }
        int desiredWidth = Math.max(this.minWidth, contentWidth);
        int desiredHeight = Math.max(this.minHeight, contentHeight);
        // EXACTLY keeps the given size; at-most with 80 clamps 116 to 80; unspecified uses 116;
        // any other mode yields 0. Height follows the same rules.
        if (widthSpecMode != View.MeasureSpec.EXACTLY) {
            if (widthSpecMode == Integer.MIN_VALUE) {
                widthSpecSize = Math.min(desiredWidth, widthSpecSize);
            } else {
                widthSpecSize = widthSpecMode == 0 ? desiredWidth : 0;
            }
        }
        if (heightSpecMode != View.MeasureSpec.EXACTLY) {
            if (heightSpecMode == Integer.MIN_VALUE) {
                heightSpecSize = Math.min(desiredHeight, heightSpecSize);
            } else {
                heightSpecSize = heightSpecMode == 0 ? desiredHeight : 0;
            }
        }
        this.measuredWidth = widthSpecSize;
        this.measuredHeight = heightSpecSize;
        setWidth(this.measuredWidth);
        setHeight(this.measuredHeight);
        if (this.widgetCount > 0) {
            hasWidgets = true;
        }
        // Records whether any widget was present at measure time.
        this.hasContent = hasWidgets;
    }

    @Override
    public final void applyState(SolverSystem solver, boolean z) {
        super.applyState(solver, z);
        // After the super call, clears the first widget's constraints, centers it with 0.5 biases
        // and ties four of its anchors to the matching anchors of this layout with zero margin.
        if (this.widgetCount > 0) {
            LayoutWidget widgetAnchor = this.widgets[0];
            widgetAnchor.resetConstraints();
            widgetAnchor.horizontalBias = 0.5f;
            widgetAnchor.verticalBias = 0.5f;
            widgetAnchor.connect(2, this, 2, 0);
            widgetAnchor.connect(4, this, 4, 0);
            widgetAnchor.connect(3, this, 3, 0);
            widgetAnchor.connect(5, this, 5, 0);
        }
    }
}
