package app.core;

/** Layout node; owner is null while detached. */
public class UiNode {
    public static final Object Companion = new Object();
    public NodeOwner owner;
    public Object measurePolicy;
    public Object localMap;
    public int keyHash;
    public UiModifier modifier;
    public boolean attached;
}
