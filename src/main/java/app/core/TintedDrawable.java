/*
 * Drawable that keeps its alpha in a TintedDrawableState and returns that same object as its
 * constant state, so every drawable holding the object sees an alpha change. refreshElevation only
 * marks the state dirty and requests a redraw; draw paints nothing.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Drawable over a TintedDrawableState; a changed elevation redraws it. */
public class TintedDrawable extends Drawable {
    public TintedDrawableState state;
    public boolean initialized;
    public boolean stateDirty;

    public TintedDrawable(TintedDrawableState state) {
        this.state = state;
    }

    public final void refreshElevation() {
        this.stateDirty = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        // Equal alpha returns early, so repeated calls request no redraw.
        if (this.state.alpha != alpha) {
            this.state.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported translucent whatever the alpha is.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return this.state;
    }
}
