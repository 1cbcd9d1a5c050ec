package app.core;

/** An app or widget in the widget picker, keyed by package and user. */
public class WidgetEntry {
    public final PackageUserKey key;
    public final String label;
    public final boolean hidden;

    public WidgetEntry(PackageUserKey key, String label, boolean hidden) {
        this.key = key;
        this.label = label;
        this.hidden = hidden;
    }
}
