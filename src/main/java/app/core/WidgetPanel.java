package app.core;

/** The widget panel and the store of its widgets. */
public final class WidgetPanel {
    public final WidgetStore widgetStore;

    public WidgetPanel(WidgetStore widgetStore) {
        this.widgetStore = widgetStore;
    }
}
