package app.core;

public final class CacheKeys {
    /** Saves and restores the value as it is. */
    public static final ValueKey defaultKey = new ValueKey(value -> value, value -> value);

    private CacheKeys() {
    }
}
