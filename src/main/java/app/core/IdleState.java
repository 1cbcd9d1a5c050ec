package app.core;

/** The player has nothing to play. */
public final class IdleState implements PlayerState {
    public static final IdleState INSTANCE = new IdleState();
}
