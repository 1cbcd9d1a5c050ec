package app.core;

import java.util.LinkedHashSet;

/** The objects read while a subscription was active. */
public final class WatchSet extends LinkedHashSet<Object> {
    public WatchSet() {
        super(SetDefaults.capacity);
    }
}
