/*
 * Immutable holder of a TrackGroupList, the media's track groups.
 */
package app.core;

public final class TrackInfo {
    public final TrackGroupList groups;

    public TrackInfo(TrackGroupList groups) {
        this.groups = groups;
    }
}
