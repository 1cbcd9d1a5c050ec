package app.core;

/** Reports failures that are not rethrown. */
public interface WidgetBinder {
    void report(Throwable error);
}
