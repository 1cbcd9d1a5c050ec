package app.core;

import java.util.HashMap;

/** Values handed to a view-model initializer, by key. */
public final class Extras {
    public final HashMap<ExtrasKey, Object> values = new HashMap<>();
}
