/*
 * Holds one tracks value as a plain Object, set at construction.
 */
package app.core;

public final class TrackSelectorResult {
    /** A TrackInfo. */
    public final Object tracks;

    public TrackSelectorResult(Object tracks) {
        this.tracks = tracks;
    }
}
