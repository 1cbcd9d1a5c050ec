package app.core;

/**
 * Result of one search step: -3 no value found (stop at the estimate), -2 value below the target,
 * -1 value above the target, 0 target found at position.
 */
public final class SearchOutcome {
    public final int type;
    public final long value;
    public final long position;

    public SearchOutcome(int type, long value, long position) {
        this.type = type;
        this.value = value;
        this.position = position;
    }
}
