package app.core;

/** What a layout node is attached to. */
public interface NodeOwner {
}
