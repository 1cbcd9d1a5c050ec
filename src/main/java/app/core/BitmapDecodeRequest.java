package app.core;

/** An image to decode: where its bytes come from and the options of the request. */
public final class BitmapDecodeRequest {
    public final DecodeSource source;
    public final ImageContext imageContext;

    public BitmapDecodeRequest(DecodeSource source, ImageContext imageContext) {
        this.source = source;
        this.imageContext = imageContext;
    }
}
