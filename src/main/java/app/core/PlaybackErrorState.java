package app.core;

/**
 * Playback failed; code is the player's error code.
 */
public final class PlaybackErrorState implements PlayerState {
    public final int code;

    public PlaybackErrorState(int code) {
        this.code = code;
    }
}
