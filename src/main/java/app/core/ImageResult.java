package app.core;

/** A decoded image; sampled is true when it was not decoded at its stored size. */
public final class ImageResult {
    public final ThemedDrawable image;
    public final boolean sampled;

    public ImageResult(ThemedDrawable image, boolean sampled) {
        this.image = image;
        this.sampled = sampled;
    }
}
