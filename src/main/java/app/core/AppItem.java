package app.core;

import dralalio.launcher.savesystem.Database;

/** An app as the launcher lists it: its row's flags, its shown name and its section label. */
public class AppItem extends Pending {
    public final Entry entry;
    public final int flags;
    public String name;
    public String sectionLabel;

    public AppItem(Entry entry, Context context, Database database) {
        super(new Removal(0, entry instanceof AppDetails ? ((AppDetails) entry).id : ((AppEntry) entry).id));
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
    }
}
