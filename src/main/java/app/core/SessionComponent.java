package app.core;

/** Session component of the dependency module. */
public final class SessionComponent {
}
