package app.core;

public final class TrackFormat {
    /** The track's language (ISO 639-2; "und" when the media does not say). */
    public final String language;

    public TrackFormat(String language) {
        this.language = language;
    }
}
