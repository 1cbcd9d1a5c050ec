package app.core;

import java.util.Map;

/**
 * Block handlers by block type.
 */
public final class RouteTable {
    public final Map handlers;

    public RouteTable(Map handlers) {
        this.handlers = handlers;
    }
}
