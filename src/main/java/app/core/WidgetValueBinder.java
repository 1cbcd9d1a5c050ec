package app.core;

/** Binds the values a widget screen collects to the widget. */
public final class WidgetValueBinder {
    public final java.util.LinkedHashMap<Integer, Object> bound = new java.util.LinkedHashMap<>();

    public final void bind(ItemIdKey widget, Object value) {
        this.bound.put(widget.id, value);
    }
}
