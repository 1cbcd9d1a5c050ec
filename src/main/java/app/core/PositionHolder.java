package app.core;

/** Holds a position to seek to. */
public final class PositionHolder {
    public long position;
    /** The token found at position, when one was read there. */
    public Token token;
}
