package app.core;

/** A mutable int (Kotlin's Ref.IntRef). */
public final class IntCounter {
    public int value;
}
