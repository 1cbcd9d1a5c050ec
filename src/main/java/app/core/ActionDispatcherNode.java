package app.core;

/** A new shortcut row for the model; id is written back once stored. */
public final class ActionDispatcherNode implements Node {
    public int id;
    public final String packageName;
    public final long user;
    public final String shortcutId;
    public final String label;

    public ActionDispatcherNode(String packageName, long user, String shortcutId, String label) {
        this.packageName = packageName;
        this.user = user;
        this.shortcutId = shortcutId;
        this.label = label;
    }
}
