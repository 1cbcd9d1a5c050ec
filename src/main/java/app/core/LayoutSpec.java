/*
 * Copies a view's vertical ConstraintLayout params in and out, translating the params' sentinels
 * into this class's own. An unset gone margin is -1 in the params and Integer.MIN_VALUE here, and
 * no maximum height is 0 there and -1 here.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The vertical constraints of one view. -1 is an unset anchor; Integer.MIN_VALUE an unset gone
 * margin; heightMax -1 no maximum.
 */
public final class LayoutSpec {
    public int topToTop = -1;
    public int topToBottom = -1;
    public int baselineToBaseline = -1;
    public int baselineToTop = -1;
    public int baselineToBottom = -1;
    public int topMargin;
    public int goneTopMargin = Integer.MIN_VALUE;
    /**
     * The starting height of -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public int height = -2;
    public int heightDefault;
    public int heightMax = -1;

    public final void readFrom(ConstraintLayout.LayoutParams params) {
        this.topToTop = params.topToTop;
        this.topToBottom = params.topToBottom;
        this.baselineToBaseline = params.baselineToBaseline;
        this.topMargin = params.topMargin;
        // A params goneTopMargin of -1 is stored as Integer.MIN_VALUE, while 12 is kept as 12.
        this.goneTopMargin = params.goneTopMargin == -1 ? Integer.MIN_VALUE : params.goneTopMargin;
        this.height = params.height;
        this.heightDefault = params.matchConstraintDefaultHeight;
        // A params max height of 0 becomes -1 here, while 300 stays 300.
        this.heightMax = params.matchConstraintMaxHeight == 0 ? -1 : params.matchConstraintMaxHeight;
    }

    /**
     * The layout params have no baseline-to-top or baseline-to-bottom anchors, so those two stay
     * here only.
     */
    public final void writeTo(ConstraintLayout.LayoutParams params) {
        params.topToTop = this.topToTop;
        params.topToBottom = this.topToBottom;
        params.baselineToBaseline = this.baselineToBaseline;
        params.topMargin = this.topMargin;
        // Maps back: Integer.MIN_VALUE here is written as -1, a max height of -1 is written as 0,
        // and other values pass through.
        params.goneTopMargin = this.goneTopMargin == Integer.MIN_VALUE ? -1 : this.goneTopMargin;
        params.height = this.height;
        params.matchConstraintDefaultHeight = this.heightDefault;
        params.matchConstraintMaxHeight = this.heightMax == -1 ? 0 : this.heightMax;
        // validate recomputes the params' derived layout state from the fields just written, so
        // the next layout pass sees the new anchors and sizes.
        params.validate();
    }
}
