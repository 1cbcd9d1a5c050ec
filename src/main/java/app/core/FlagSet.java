package app.core;

/** A set of bit flags. */
public final class FlagSet {
    public int value;

    public final void add(int flags) {
        this.value |= flags;
    }

    public final void remove(int flags) {
        this.value &= ~flags;
    }
}
