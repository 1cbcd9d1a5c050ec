package app.core;

/** A placed item: its index in the list, and the position and slot it was last placed at. */
public final class ScopedRecord {
    public final int index;
    public int position = -1;
    public int slot = -1;

    public ScopedRecord(int index) {
        this.index = index;
    }

    /** Forgets the last placement. */
    public final void reset() {
        this.position = -1;
        this.slot = -1;
    }
}
