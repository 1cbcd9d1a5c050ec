/*
 * Draws loaded data into one ImageView by choosing the ImageView setter that matches the data's
 * runtime type.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Draws a loaded image into an ImageView. */
public final class ImageViewSink {
    public final ImageView view;

    public ImageViewSink(ImageView view) {
        this.view = view;
    }

    /**
     * Types are checked in the order Drawable, Bitmap, Uri, Integer (a resource id); any other
     * type, including null, leaves the view as it was.
     */
    public final void set(Object data) {
        if (data instanceof Drawable) {
            this.view.setImageDrawable((Drawable) data);
        } else if (data instanceof Bitmap) {
            this.view.setImageBitmap((Bitmap) data);
        } else if (data instanceof Uri) {
            this.view.setImageURI((Uri) data);
        } else if (data instanceof Integer) {
            this.view.setImageResource((Integer) data);
        }
    }
}
