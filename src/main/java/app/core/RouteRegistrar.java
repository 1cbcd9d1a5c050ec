package app.core;

import java.util.ArrayList;

/**
 * Keeps the route tables registered with the flow engine.
 */
public final class RouteRegistrar implements RouteRegistry {
    public final ArrayList tables = new ArrayList();

    public final void register(RouteTable table) {
        this.tables.add(table);
    }
}
