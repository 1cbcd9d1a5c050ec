package app.core;

/** Dock component of the dependency module. */
public final class DockComponent {
}
