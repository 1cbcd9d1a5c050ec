package app.core;

/** A new widget (group) row for the model; id is written back once stored. */
public final class ItemRequest {
    public int id;
    public final String packageName;
    public final String className;
    public final int widgetId;
    /** Where the widget goes, its span in cells across and its size in cells down, and its options. */
    public int slot;
    public int span;
    public int size;
    public Object extra;

    public ItemRequest(String packageName, String className, int widgetId) {
        this.packageName = packageName;
        this.className = className;
        this.widgetId = widgetId;
    }
}
