package app.core;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Applies setters to the node being composed (the last one emitted). */
public final class NodeUpdater {
    public static void set(BiConsumer op, SlotComposer composer, Object value) {
        op.accept(composer.nodes.get(composer.nodes.size() - 1), value);
    }

    public static void initialize(SlotComposer composer, Consumer op) {
        op.accept(composer.nodes.get(composer.nodes.size() - 1));
    }
}
