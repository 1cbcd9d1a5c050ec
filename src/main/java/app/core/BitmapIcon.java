/*
 * Wraps a bitmap as a drawable, passing null Resources to BitmapDrawable.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapIcon extends BitmapDrawable {
    public BitmapIcon(Bitmap bitmap) {
        super(null, bitmap);
    }
}
