/*
 * Immutable holder that pairs playback information with its track selector result.
 */
package app.core;

public final class PlaybackInfo {
    public final TrackSelectorResult trackSelectorResult;

    public PlaybackInfo(TrackSelectorResult trackSelectorResult) {
        this.trackSelectorResult = trackSelectorResult;
    }
}
