package app.core;

/** The state of a widget screen: the widget it shows. */
public final class ScreenState {
    public final ItemIdKey widgetKey;

    public ScreenState(ItemIdKey widgetKey) {
        this.widgetKey = widgetKey;
    }
}
