package app.core;

import java.util.ArrayList;
import java.util.List;

public final class Registry {
    public static final List<RegistryItem> items = new ArrayList<>();

    public static synchronized void register(RegistryItem item) {
        items.add(item);
    }
}
