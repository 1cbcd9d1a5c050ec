package app.core;

/**
 * The default route kind.
 */
public final class RouteKind {
    public static final RouteKind INSTANCE = new RouteKind();

    private RouteKind() {
    }
}
