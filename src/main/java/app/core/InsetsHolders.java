package app.core;

import java.util.WeakHashMap;

/**
 * A shared weak-keyed map; an entry goes away once its key is garbage collected.
 */
public final class InsetsHolders {
    public static final WeakHashMap CACHE = new WeakHashMap();
}
