package app.core;

import java.util.ArrayList;

/** Placed widgets in memory; update replaces an entry with the same key. */
public final class WidgetStoreImpl implements WidgetStore {
    public final ArrayList<WidgetEntry> entries = new ArrayList<>();
    public int changes;

    /** notify false leaves the change count as it is. */
    public final void update(WidgetEntry entry, boolean notify) {
        for (int i = 0; i < this.entries.size(); i++) {
            if (this.entries.get(i).key.equals(entry.key)) {
                this.entries.set(i, entry);
                if (notify) {
                    this.changes++;
                }
                return;
            }
        }
        this.entries.add(entry);
        if (notify) {
            this.changes++;
        }
    }
}
