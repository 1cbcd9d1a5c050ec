/*
 * Holds one Payload reference in a final field set by the constructor.
 */
package app.core;

public final class ValueHolder {
    public final Payload value;

    public ValueHolder(Payload value) {
        this.value = value;
    }
}
