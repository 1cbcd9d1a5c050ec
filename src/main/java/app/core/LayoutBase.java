/*
 * Abstract layout widget holding padding, minimum and measured sizes, and a growable array of
 * child widgets. Subclasses supply onMeasure, and applyState does nothing unless it is overridden.
 */
package app.core;

/** Widget that lays out child widgets within its padding, no smaller than its minimum size. */
public abstract class LayoutBase extends LayoutWidget {
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    public int paddingBottom;
    public int minWidth;
    public int minHeight;
    public int measuredWidth;
    public int measuredHeight;
    public boolean hasContent;
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount;

    public final void add(LayoutWidget widget) {
        // The array doubles when full, from 4 slots to 8, then 16 and so on. widgetCount, not
        // widgets.length, is the number of children.
        if (this.widgetCount == this.widgets.length) {
            this.widgets = java.util.Arrays.copyOf(this.widgets, this.widgetCount * 2);
        }
        this.widgets[this.widgetCount++] = widget;
    }

    public abstract void onMeasure(int widthSpecMode, int widthSpecSize, int heightSpecMode, int heightSpecSize);

    public void applyState(SolverSystem solver, boolean optimize) {
    }
}
