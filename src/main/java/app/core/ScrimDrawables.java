package app.core;

import android.graphics.drawable.GradientDrawable;

public final class ScrimDrawables {
    private ScrimDrawables() {
    }

    /**
     * A gradient from the color to transparent; the angle (degrees, counter-clockwise from left to
     * right) points from the colored end: -90 top to bottom, 90 bottom to top.
     */
    public static GradientDrawable gradient(int color, float angle) {
        int degrees = (((int) angle % 360) + 360) % 360;
        GradientDrawable.Orientation orientation;
        switch (degrees) {
            case 90:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 180:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 270:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            default:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        }
        return new GradientDrawable(orientation, new int[]{color, color & 0x00FFFFFF});
    }
}
