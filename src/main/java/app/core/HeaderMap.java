package app.core;

import java.util.List;
import java.util.Map;

/** Header values by lowercase name. */
public final class HeaderMap {
    public final Map<String, List<String>> map;

    public HeaderMap(Map<String, List<String>> map) {
        this.map = map;
    }
}
