package app.core;

import java.util.HashMap;
import java.util.Map;

/** The home screen's items by id. */
public final class Workspace {
    public final Map<Integer, Object> items = new HashMap<>();
}
