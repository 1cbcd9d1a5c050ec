/*
 * Pairs an ImageView with a mutable loaded flag, which ImageAction sets to true.
 */
package app.core;

import android.widget.ImageView;

public final class ImageTargetHolder {
    public final ImageView imageView;
    public boolean loaded;

    public ImageTargetHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
