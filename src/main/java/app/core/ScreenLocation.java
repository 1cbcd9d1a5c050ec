package app.core;

/**
 * Places a screen can be in; HOME is the only value.
 */
public enum ScreenLocation {
    HOME
}
