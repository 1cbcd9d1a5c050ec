package app.core;

/** A widget from a backup waiting to be restored. */
public final class WidgetRestoreRequest {
    public final int widgetId;
    public final String packageName;

    public WidgetRestoreRequest(int widgetId, String packageName) {
        this.widgetId = widgetId;
        this.packageName = packageName;
    }
}
