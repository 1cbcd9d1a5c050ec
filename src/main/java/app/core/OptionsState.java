package app.core;

/** What the options menu reads about items: favorites, hidden, suggested, most used, music app. */
public interface OptionsState {
}
