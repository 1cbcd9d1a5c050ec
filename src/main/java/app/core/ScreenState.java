package app.core;

/** The state of a widget screen: the widget it shows. */
public final class ScreenState {
    public final ItemKey widgetKey;

    public ScreenState(ItemKey widgetKey) {
        this.widgetKey = widgetKey;
    }
}
