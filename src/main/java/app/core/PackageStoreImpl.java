package app.core;

import java.util.HashMap;
import java.util.Map;

/** The entries of the widgets placed on the home screen, by packed value. */
public final class PackageStoreImpl implements PackageStore {
    public final Map<ColorValue, WidgetEntry> placed = new HashMap<>();

    public final WidgetEntry query(ColorValue value, boolean includeHidden) {
        WidgetEntry entry = placed.get(value);
        return entry == null || (entry.hidden && !includeHidden) ? null : entry;
    }
}
