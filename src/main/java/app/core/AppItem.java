package app.core;

import dralalio.launcher.savesystem.Database;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * An app of the launcher model (its row's flags, shown name and section label, stored under the
 * row's id), and the uninstall action on an app.
 */
public final class AppItem extends LauncherItem implements ItemAction, ImageLoadScope {
    public final UninstallRequest request;
    public final Entry entry;
    public final int flags;
    public String name;
    public String sectionLabel;
    /** Options menu state: a system app (no uninstall), extra flags and the intent of its usage page, if any. */
    public boolean isSystemApp;
    public int extraFlags;
    public Lazy usageIntent = LazyKt.lazyOf(null);

    /** The app's database row, for an item made from one. */
    public final AppEntry key;
    public Integer hiddenState;
    public int usageCount;

    public AppItem(UninstallRequest request) {
        this.request = request;
        this.entry = null;
        this.flags = 0;
        this.key = null;
    }

    public AppItem(AppEntry key) {
        this.request = null;
        this.entry = key;
        this.flags = key.flags;
        this.key = key;
    }

    public AppItem(Entry entry, Context context, Database database) {
        super(new Removal(0, entry instanceof AppDetails ? ((AppDetails) entry).id : ((AppEntry) entry).id));
        this.request = null;
        this.key = null;
        this.entry = entry;
        if (entry instanceof AppDetails) {
            AppDetails details = (AppDetails) entry;
            this.flags = details.flags;
            this.name = details.label;
            this.sectionLabel = details.sectionLabel;
            this.usageCount = details.usage;
        } else {
            AppEntry appEntry = (AppEntry) entry;
            this.flags = appEntry.flags;
            this.name = appEntry.label;
            this.sectionLabel = appEntry.sectionLabel;
            this.usageCount = appEntry.usage;
        }
        this.label = this.name;
    }

    /** Two uninstall actions on the same app in the same profile are the same item. */
    @Override
    public final boolean equals(Object other) {
        if (this.request == null || !(other instanceof AppItem) || ((AppItem) other).request == null) {
            return this == other;
        }
        UninstallRequest that = ((AppItem) other).request;
        return this.request.componentName.equals(that.componentName) && this.request.user.equals(that.user);
    }

    @Override
    public final int hashCode() {
        return this.request == null ? System.identityHashCode(this) : this.request.componentName.hashCode();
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
