package app.core;

public final class StableIds {
    /** A stable id in the low 32 bits; callers set higher bits for item kinds. */
    public static long idFor(Object key) {
        return (key != null ? key.hashCode() : 0) & 0xffffffffL;
    }
}
