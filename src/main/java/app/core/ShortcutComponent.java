package app.core;

/** Shortcut component of the dependency module. */
public final class ShortcutComponent {
}
