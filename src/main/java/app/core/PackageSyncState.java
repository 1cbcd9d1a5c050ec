package app.core;

import java.util.LinkedHashSet;

/** Packages whose data needs syncing after an install or removal. */
public final class PackageSyncState {
    public final LinkedHashSet<String> pending = new LinkedHashSet<>();
}
