package app.core;

import java.util.LinkedHashSet;

/** Search sources of this group. */
public final class IncludedSources {
    public static final LinkedHashSet ITEMS = new LinkedHashSet();

    private IncludedSources() {
    }
}
