package app.core;

/** Creates and updates one kind of node. */
public abstract class NodeElement {
    public abstract EventHandlerBase create();

    public abstract void update(EventHandlerBase node);
}
