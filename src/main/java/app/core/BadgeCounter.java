package app.core;

/** A badge's count. */
public final class BadgeCounter {
    public int count;
}
