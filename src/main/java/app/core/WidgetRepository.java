package app.core;

/** Where the options menu looks up widgets. */
public interface WidgetRepository {
}
