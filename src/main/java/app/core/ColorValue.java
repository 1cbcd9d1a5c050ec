package app.core;

/** A value packed from a low 24-bit part and a high 8-bit part. */
public final class ColorValue {
    public static final ColorCompanion Companion = new ColorCompanion();
    public final int low;
    public final int high;

    public ColorValue(int low, int high) {
        this.low = low;
        this.high = high;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).low == low && ((ColorValue) other).high == high;
    }

    @Override
    public int hashCode() {
        return low * 31 + high;
    }
}
