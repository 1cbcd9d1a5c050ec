package app.core;

/** Clock component of the dependency module. */
public final class ClockComponent {
}
