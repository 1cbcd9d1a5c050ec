/*
 * Holds a kind number; copyFrom overwrites this kind with the other config's.
 */
package app.core;

/** Base of the selector parameters. */
public class BaseConfig {
    public int kind;

    public BaseConfig() {
    }

    public BaseConfig(int kind) {
        this.kind = kind;
    }

    public final void copyFrom(BaseConfig other) {
        this.kind = other.kind;
    }
}
