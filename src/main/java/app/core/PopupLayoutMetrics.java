package app.core;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.ranges.IntRange;

/** Sizes of the popup: margin to the window edges, the range of its height, where it prefers to sit. */
public final class PopupLayoutMetrics {
    public final int margin;
    public final IntRange heightRange;
    public final Object positionCalculator = new AnchorPositionCalculator();

    public PopupLayoutMetrics(Context context) {
        this.margin = context.getResources().getDimensionPixelSize(R.dimen.popup_margin_vertical);
        this.heightRange = new IntRange(context.getResources().getDimensionPixelSize(R.dimen.popup_min_height), Integer.MAX_VALUE);
    }
}
