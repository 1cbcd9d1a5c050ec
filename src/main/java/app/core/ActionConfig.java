package app.core;

/** Which parts of an action apply (bit 1 value, 2 other, 4 fallback). */
public final class ActionConfig {
    private final int flags;

    public ActionConfig(int flags) {
        this.flags = flags;
    }

    public final int getFlags() {
        return this.flags;
    }
}
