package app.core;

/** An image to load (a Drawable, Bitmap, Uri or resource id) and where to draw it. */
public final class ImageLoadRequest {
    public final Object data;
    public ImageViewSink target;
    public Action callback;

    public ImageLoadRequest(Object data) {
        this.data = data;
    }
}
