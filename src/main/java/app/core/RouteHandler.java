/*
 * Immutable holder of a route key with its option and input maps, which are stored as given
 * without copying.
 */
package app.core;

import java.util.Map;

public final class RouteHandler {
    public final RouteKey handler;
    public final Map options;
    public final Map inputs;

    public RouteHandler(RouteKey handler, Map options, Map inputs) {
        this.handler = handler;
        this.options = options;
        this.inputs = inputs;
    }
}
