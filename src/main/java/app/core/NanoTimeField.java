package app.core;

/** Fraction-of-second field with its range of digits and flags. */
public final class NanoTimeField {
    public final FieldRef accessor;
    public final ValueRange digits;
    public final int flags;

    public NanoTimeField(FieldRef accessor, ValueRange digits, int flags) {
        this.accessor = accessor;
        this.digits = digits;
        this.flags = flags;
    }
}
