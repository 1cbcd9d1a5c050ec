package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * An app of the launcher model (its row's flags, shown name and section label, stored under the
 * row's id), and the uninstall action on an app.
 */
public final class AppItem extends LauncherItem implements ItemAction {
    public final UninstallRequest request;
    public final Entry entry;
    public final int flags;
    public String name;
    public String sectionLabel;

    public AppItem(UninstallRequest request) {
        this.request = request;
        this.entry = null;
        this.flags = 0;
    }

    public AppItem(Entry entry, Context context, Database database) {
        super(new Removal(0, entry instanceof AppDetails ? ((AppDetails) entry).id : ((AppEntry) entry).id));
        this.request = null;
        this.entry = entry;
        if (entry instanceof AppDetails) {
            AppDetails details = (AppDetails) entry;
            this.flags = details.flags;
            this.name = details.label;
            this.sectionLabel = details.sectionLabel;
        } else {
            AppEntry appEntry = (AppEntry) entry;
            this.flags = appEntry.flags;
            this.name = appEntry.label;
            this.sectionLabel = appEntry.sectionLabel;
        }
        this.label = this.name;
    }

    @Override
    public final String sourceName() {
        return "uninstall";
    }
}
