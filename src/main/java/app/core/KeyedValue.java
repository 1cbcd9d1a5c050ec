/*
 * A key paired with a value and a double weight. Both constructors fill all three fields, so
 * weight always holds a number.
 */
package app.core;

/** A key with its value, or with its weight. */
public final class KeyedValue {
    public final Object key;
    public final Object value;
    public final double weight;

    public KeyedValue(Object key, Object value) {
        this.key = key;
        this.value = value;
        // A Number value sets the weight, so Integer 3 gives 3.0; any other value, including null,
        // gives 0.0.
        this.weight = value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public KeyedValue(Object key, double weight) {
        this.key = key;
        this.value = weight;
        this.weight = weight;
    }
}
