package app.core;

/**
 * The player failed for another reason.
 */
public final class ErrorState implements PlayerState {
    public final int code;

    public ErrorState(int code) {
        this.code = code;
    }
}
