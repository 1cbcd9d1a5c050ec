package app.core;

/** Media format as far as its MIME type. */
public final class ClickHandler {
    public final String mimeType;

    public ClickHandler(String mimeType) {
        this.mimeType = mimeType;
    }
}
