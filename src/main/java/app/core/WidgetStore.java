package app.core;

/** Stores the widgets placed on the home screen. */
public interface WidgetStore {
}
