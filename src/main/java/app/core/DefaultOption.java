/*
 * Wraps one value, fixed at construction, as a default option.
 */
package app.core;

public final class DefaultOption {
    public final Object value;

    public DefaultOption(Object value) {
        this.value = value;
    }
}
