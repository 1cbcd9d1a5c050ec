/*
 * Kinds of screen; ACCESS_DENIED is the only value defined.
 */
package app.core;

public enum ScreenType {
    ACCESS_DENIED
}
