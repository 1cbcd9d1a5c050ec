package app.core;

/** Collects an action's source; flow holds the result. */
public final class ActionTarget {
    public final ActionFlow source;
    public Object flow;

    public ActionTarget(ActionFlow source) {
        this.source = source;
    }
}
