package app.core;

/** The player waits for data. */
public final class BufferingState implements PlayerState {
    public static final BufferingState INSTANCE = new BufferingState();
}
