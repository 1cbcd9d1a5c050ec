package app.core;

/** Makes the model's shortcut items from stored nodes. */
public final class NodeStore {
    public final ShortcutItem createItem(Node node) {
        int id = node instanceof ActionDispatcherNode ? ((ActionDispatcherNode) node).id : 0;
        return new ShortcutItem(node, id, true);
    }
}
