package app.core;

/** Layout node; owner is null while detached. */
public class UiNode {
    public NodeOwner owner;
}
