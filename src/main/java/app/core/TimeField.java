/*
 * Immutable holder pairing a field accessor with its int range, default value and flag bits; the
 * constructor stores them exactly as given.
 */
package app.core;

/** Whole-number time field with its range, default and flags. */
public final class TimeField {
    public final FieldRef accessor;
    public final int minValue;
    public final int maxValue;
    public final Object defaultValue;
    public final int flags;

    public TimeField(FieldRef accessor, int minValue, int maxValue, Object defaultValue, int flags) {
        this.accessor = accessor;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.flags = flags;
    }
}
