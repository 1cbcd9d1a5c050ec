package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;

/** The launcher's app items in memory. */
public final class AppStoreImpl implements AppStore {
  /** The launcher model the items belong to. */
  public final Context model;
  public final Database database;
  public final ArrayList<AppItem> items = new ArrayList<>();

  public AppStoreImpl(Context model, Database database) {
    this.model = model;
    this.database = database;
  }

  public synchronized ArrayList getAllItems() {
    return new ArrayList<>(this.items);
  }

  /** Replaces the item of entry's id with a fresh one made from entry, and returns it. */
  public synchronized AppItem refreshEntry(AppEntry entry) {
    AppItem fresh = new AppItem(entry, this.model, this.database);
    for (int i = 0; i < this.items.size(); i++) {
      Entry old = this.items.get(i).entry;
      if (old instanceof AppEntry && ((AppEntry) old).id == entry.id) {
        this.items.set(i, fresh);
        return fresh;
      }
    }
    this.items.add(fresh);
    return fresh;
  }
}
