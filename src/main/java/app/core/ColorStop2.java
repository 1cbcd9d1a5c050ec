package app.core;

/** A key with its weight. */
public final class ColorStop2 {
    public final Object key;
    public final double weight;

    public ColorStop2(Object key, double weight) {
        this.key = key;
        this.weight = weight;
    }
}
