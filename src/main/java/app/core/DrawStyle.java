package app.core;

import android.graphics.Paint;

/** How a shape is drawn: filled or stroked. */
public interface DrawStyle {
    void applyTo(Paint paint);
}
