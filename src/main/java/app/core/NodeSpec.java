package app.core;

/** Settings shared by layout nodes. */
public final class NodeSpec {
}
