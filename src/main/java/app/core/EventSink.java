package app.core;

/** Takes a screen's events. */
public interface EventSink {
    void handle(UiEvent event);
}
