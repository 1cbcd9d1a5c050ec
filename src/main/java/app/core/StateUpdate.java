package app.core;

/** An update from owner; kind 1 hides the private space, 0 applies the change. */
public final class StateUpdate {
    public final Object owner;
    public final int kind;

    public StateUpdate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
