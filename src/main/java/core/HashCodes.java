package core;

public final class HashCodes {
    private HashCodes() {}

    /** Adds the value's hash (0 for null) to the running hash, then multiplies by factor. */
    public static int combine(int hash, Object value, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
