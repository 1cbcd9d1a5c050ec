package app.core;

/** One of the parts the app registers for injection; it is made by its definition. */
public final class HomeScreen {
}
