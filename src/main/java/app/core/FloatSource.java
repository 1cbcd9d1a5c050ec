/*
 * Declares a float range exposed as bounds, min, max, limit checks and emptiness.
 */
package app.core;

public interface FloatSource {
    boolean isBelowMax(float f);
    RangeBounds getBounds();
    boolean isAboveMin(float f);
    float getMin();
    float getMax();
    boolean isEmpty();
}
