package app.core;

/** The cover's content: the video's first frame shown by the player (kind 11). */
public final class CoverContent {
    public final int kind;
    public final VideoPlayerController player;

    public CoverContent(int kind, VideoPlayerController player) {
        this.kind = kind;
        this.player = player;
    }
}
