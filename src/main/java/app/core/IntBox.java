/*
 * Wraps one int, set once by the constructor, in a final class.
 */
package app.core;

public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
