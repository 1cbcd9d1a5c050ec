/*
 * Shared, stateless node operations: a UiNode factory, setters that each write one UiNode field
 * from an untyped value, and an initializer that marks a node attached. Their shapes match what
 * NodeUpdater.set and NodeUpdater.initialize take.
 */
package app.core;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class NodeOps {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();
    public static final BiConsumer<UiNode, Object> SET_MEASURE_POLICY = (node, value) -> node.measurePolicy = value;
    public static final BiConsumer<UiNode, Object> SET_LOCAL_MAP = (node, value) -> node.localMap = value;
    /**
     * A value that is not an Integer throws ClassCastException.
     */
    public static final BiConsumer<UiNode, Object> SET_KEY_HASH = (node, value) -> node.keyHash = (Integer) value;
    public static final BiConsumer<UiNode, Object> SET_MODIFIER = (node, value) -> node.modifier = (UiModifier) value;
    public static final Consumer<UiNode> INIT_NODE = node -> node.attached = true;
}
