package app.core;

/**
 * The context routes are bound in.
 */
public final class RouteContext {
}
