package app.core;

/** Media component of the dependency module. */
public final class MediaComponent {
}
