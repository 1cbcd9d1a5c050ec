package app.core;

/**
 * Two values; UNSELECTED has ordinal 0 and SELECTED has ordinal 1.
 */
public enum SelectorState {
    UNSELECTED,
    SELECTED
}
