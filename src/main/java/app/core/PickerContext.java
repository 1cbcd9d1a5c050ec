package app.core;

/** What the icon pickers share: the player for preview videos. */
public final class PickerContext {
    public final Object videoPlayer;

    public PickerContext(Object videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
