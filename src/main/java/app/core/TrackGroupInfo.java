package app.core;

/**
 * A group of tracks of one type, with which of them are selected.
 */
public final class TrackGroupInfo {
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_TEXT = 3;
    public final MediaGroup mediaGroup;
    public final boolean[] selected;
    public final int length;

    public TrackGroupInfo(MediaGroup mediaGroup, boolean[] selected) {
        this.mediaGroup = mediaGroup;
        this.selected = selected;
        this.length = mediaGroup.formats.length;
    }
}
