/*
 * get returns the override when one is set and the default otherwise; setting override back to
 * null falls back to the default.
 */
package app.core;

/** Named boolean flag with a default. */
public final class BooleanFlag {
    public final String name;
    public final boolean defaultValue;
    public Boolean override;

    public BooleanFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        Boolean value = this.override;
        return value != null ? value : this.defaultValue;
    }
}
