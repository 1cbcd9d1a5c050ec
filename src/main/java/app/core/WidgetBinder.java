package app.core;

/** Binds the values a widget screen collects to the widget. */
public final class WidgetBinder {
    public final java.util.LinkedHashMap<Integer, Object> bound = new java.util.LinkedHashMap<>();

    public final void bind(ItemKey widget, Object value) {
        this.bound.put(widget.id, value);
    }
}
