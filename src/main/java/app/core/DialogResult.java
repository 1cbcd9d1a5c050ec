package app.core;

/** The button that closed a dialog. */
public enum DialogResult {
    POSITIVE,
    NEGATIVE,
}
