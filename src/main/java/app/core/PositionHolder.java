package app.core;

/** Holds a position to seek to. */
public final class PositionHolder {
    public long position;
}
