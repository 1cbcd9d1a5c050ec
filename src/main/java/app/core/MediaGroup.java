/*
 * One track group: its type and one TrackFormat per track, sharing indexes with the selected flags
 * that TrackGroupInfo is built with in MediaEngine.
 */
package app.core;

public final class MediaGroup {
    /** TrackGroupInfo.TYPE_AUDIO, TYPE_VIDEO or TYPE_TEXT. */
    public final int type;
    public final TrackFormat[] formats;

    public MediaGroup(int type, TrackFormat[] formats) {
        this.type = type;
        this.formats = formats;
    }
}
