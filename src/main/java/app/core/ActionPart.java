package app.core;

/** The parts of an action's modifier: base, value, other and fallback. */
public final class ActionPart {
    public final ChainedValue base;
    public final ChainedValue value;
    public final ChainedValue other;
    public final ChainedValue fallback;

    public ActionPart(ChainedValue base, ChainedValue value, ChainedValue other, ChainedValue fallback) {
        this.base = base;
        this.value = value;
        this.other = other;
        this.fallback = fallback;
    }
}
