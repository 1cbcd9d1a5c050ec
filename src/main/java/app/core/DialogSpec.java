package app.core;

/** The description of a dialog to show; a new one per request. */
public final class DialogSpec {
}
