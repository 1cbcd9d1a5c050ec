package app.core;

/** Media format as far as its MIME type. */
public final class MediaFormat {
    public final String mimeType;

    public MediaFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
