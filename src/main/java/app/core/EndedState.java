package app.core;

/**
 * Playback reached the end.
 */
public final class EndedState implements PlayerState {
    public static final EndedState INSTANCE = new EndedState();

    private EndedState() {
    }
}
