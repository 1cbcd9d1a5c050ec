package app.core;

/** A packed colour value (ARGB in the upper 32 bits, colour space id in the lower bits). */
public final class ColorValue {
    /** No colour given. */
    public static final long UNSPECIFIED = 16L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }
}
