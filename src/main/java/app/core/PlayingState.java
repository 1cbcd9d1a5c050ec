package app.core;

/**
 * The video is loaded and can play.
 */
public final class PlayingState implements PlayerState {
    public static final PlayingState INSTANCE = new PlayingState();

    private PlayingState() {
    }
}
