package app.core;

/**
 * The route kind used when the flow moves forward.
 */
public final class ForwardRouteKind {
    public static final ForwardRouteKind INSTANCE = new ForwardRouteKind();

    private ForwardRouteKind() {
    }
}
