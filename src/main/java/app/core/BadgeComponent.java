package app.core;

/** Badge component of the dependency module. */
public final class BadgeComponent {
}
