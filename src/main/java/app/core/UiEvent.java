package app.core;

/** An event a screen sends to its handler. */
public interface UiEvent {
}
