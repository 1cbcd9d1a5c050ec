package app.core;

/** A key with its value. */
public final class ColorStop2 {
    public final Object key;
    public final Object value;

    public ColorStop2(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
