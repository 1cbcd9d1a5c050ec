package app.core;

/**
 * Names a route of the flow engine: the type of request it takes and its name.
 */
public final class RouteKey {
    public final Class requestType;
    public final String name;

    public RouteKey(Class requestType, String name) {
        this.requestType = requestType;
        this.name = name;
    }
}
