package app.core;

/** The agent functions by name. */
public enum ScreenTypes {
    CURRENT_SCREEN
}
