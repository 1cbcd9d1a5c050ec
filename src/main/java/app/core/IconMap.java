package app.core;

import java.util.HashMap;
import java.util.Map;

/** Per package, replacement icons for notification action icons (resource id to resource id). */
public final class IconMap {
    public final Map<String, Map<Integer, Integer>> maps = new HashMap<>();

    public final Map getIconMap(String packageName) {
        return maps.get(packageName);
    }
}
