package app.core;

/** Parallel arrays of values and their primary, secondary and id columns. */
public final class PackedRecord {
    public final int[] values;
    public final long[] primary;
    public final long[] secondary;
    public final long[] ids;

    public PackedRecord(int[] values, long[] primary, long[] secondary, long[] ids) {
        this.values = values;
        this.primary = primary;
        this.secondary = secondary;
        this.ids = ids;
    }
}
