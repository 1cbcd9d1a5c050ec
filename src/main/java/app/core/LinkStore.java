package app.core;

/** Settings-screen dependency the screens keep but do not read. */
public final class LinkStore {
}
