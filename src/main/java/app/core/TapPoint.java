package app.core;

/** A tap; original is its position, packed float x (high) and y. */
public final class TapPoint {
    public final long original;

    public TapPoint(long original) {
        this.original = original;
    }
}
