package app.core;

public abstract class Flags {
    /** Changed-flags for a re-run: bit 0 forces it. */
    public static int of(int changed) {
        return changed | 1;
    }
}
