package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Icon packs' default icons (for apps a pack has none for) and the packs asked to load. */
public final class IconPackRepository {
    public final Map<String, Object> defaultIcons = new LinkedHashMap<>();
    public final Set<String> loadRequests = new LinkedHashSet<>();
}
