package app.core;

/** A new widget (group) row for the model; id is written back once stored. */
public final class ItemRequest {
    public int id;
    public final String packageName;
    public final String className;
    public final int widgetId;

    public ItemRequest(String packageName, String className, int widgetId) {
        this.packageName = packageName;
        this.className = className;
        this.widgetId = widgetId;
    }
}
