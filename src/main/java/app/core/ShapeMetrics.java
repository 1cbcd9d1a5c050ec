package app.core;

/** Sizes packed into a long: width in the high 32 bits, height in the low, as float bits. */
public final class ShapeMetrics {
    private ShapeMetrics() {
    }

    /** The smaller side. */
    public static float dimension(long size) {
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        return Math.min(width, height);
    }
}
