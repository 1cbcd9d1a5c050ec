/*
 * Singleton draw style that sets a Paint to fill shapes instead of stroking them.
 */
package app.core;

import android.graphics.Paint;

public final class FillStyle implements DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    @Override
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }
}
