package app.core;

/** A node's current value and the one before it. */
public final class NodeState {
    public Object previousValue;
    public Object currentValue;
}
