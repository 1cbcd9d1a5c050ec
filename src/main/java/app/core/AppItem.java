package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The uninstall action on an app. */
public final class AppItem extends LauncherItem implements ItemAction {
    public final UninstallRequest request;
    /** Options menu state: a system app (no uninstall), its flags and the intent of its usage page, if any. */
    public boolean isSystemApp;
    public int flags;
    public int extraFlags;
    public Lazy usageIntent = LazyKt.lazyOf(null);

    public AppItem(UninstallRequest request) {
        this.request = request;
    }

    @Override
    public final boolean hasInfo() {
        return true;
    }

    @Override
    public final String sourceName() {
        return "uninstall";
    }
}
