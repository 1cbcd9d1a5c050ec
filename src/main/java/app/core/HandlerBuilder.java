package app.core;

import java.util.LinkedHashMap;

/**
 * Collects a block handler: the route it opens, its options and one task binding per route kind.
 */
public final class HandlerBuilder {
    public RouteKey handler;
    public final LinkedHashMap options = new LinkedHashMap();
    public final LinkedHashMap inputs = new LinkedHashMap();

    public final void withArgument(OptionKey key, IntValue value) {
        this.options.put(key, value);
    }
}
