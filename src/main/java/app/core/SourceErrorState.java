package app.core;

/**
 * The video could not be read; code is the player's error code.
 */
public final class SourceErrorState implements PlayerState {
    public final int code;

    public SourceErrorState(int code) {
        this.code = code;
    }
}
