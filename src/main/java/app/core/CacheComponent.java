package app.core;

/** Cache component of the dependency module. */
public final class CacheComponent {
}
