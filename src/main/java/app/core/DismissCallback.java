package app.core;

/** Host of the app-wide lifecycle listeners. */
public class DismissCallback {
}
