package app.core;

public final class TrackFormat {
    /** The track's language, or null when unknown. */
    public final String language;

    public TrackFormat(String language) {
        this.language = language;
    }
}
