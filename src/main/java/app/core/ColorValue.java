package app.core;

/** A colour as a packed long (ARGB in the high 32 bits, as Compose packs sRGB colours). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
